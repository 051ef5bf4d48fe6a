/*
 * Shows a screen whose layout must contain ten specific views: each is looked up with ViewFinder,
 * and the first one absent raises a NullPointerException naming its resource. Only the root, the
 * back button and one card are kept in the binding. After setContentView, the back button gets an
 * ActionClickListener and the card a SimpleClickListener.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

import bindings.ActivityLiveEarthMapMain2Binding

import listeners.ActionClickListener
import listeners.SimpleClickListener

import views.ViewFinder

class LiveEarthMapMain : AppCompatActivity() {
    lateinit var binding: ActivityLiveEarthMapMain2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_live_earth_map_main2, null, false)
        // Returns Nothing, so every lookup either yields a view or stops onCreate with the missing
        // resource's name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // Every view of the layout is required, also those the binding does not keep
        ViewFinder.findChildViewById<LinearLayout>(rootView, R.id.adLayout)
            ?: missingView(R.id.adLayout)
        ViewFinder.findChildViewById<ImageView>(rootView, R.id.arrow_down_tarffic)
            ?: missingView(R.id.arrow_down_tarffic)
        val backBtn = ViewFinder.findChildViewById<ImageView>(rootView, R.id.backBtn)
            ?: missingView(R.id.backBtn)
        ViewFinder.findChildViewById<ConstraintLayout>(rootView, R.id.constraint)
            ?: missingView(R.id.constraint)
        val earthmapupdatesmain = ViewFinder.findChildViewById<CardView>(rootView, R.id.earthmapupdatesmain)
            ?: missingView(R.id.earthmapupdatesmain)
        ViewFinder.findChildViewById<ImageView>(rootView, R.id.img2)
            ?: missingView(R.id.img2)
        ViewFinder.findChildViewById<ImageView>(rootView, R.id.picturestreetview)
            ?: missingView(R.id.picturestreetview)
        ViewFinder.findChildViewById<TextView>(rootView, R.id.streetviewmaintext)
            ?: missingView(R.id.streetviewmaintext)
        ViewFinder.findChildViewById<TextView>(rootView, R.id.text2)
            ?: missingView(R.id.text2)
        ViewFinder.findChildViewById<RelativeLayout>(rootView, R.id.toper_air)
            ?: missingView(R.id.toper_air)
        // The cast relies on the layout's root being a ConstraintLayout; any other root type
        // throws ClassCastException here.
        val layout = rootView as ConstraintLayout
        binding = ActivityLiveEarthMapMain2Binding(layout, backBtn, earthmapupdatesmain)
        setContentView(layout)

        // The listeners are attached after setContentView, through the binding's references to the
        // same view instances that were checked above.
        binding.backBtn.setOnClickListener(ActionClickListener(this, 2))
        binding.earthmapupdatesmain.setOnClickListener(SimpleClickListener(0))
    }

    fun WorlWonders2(view: View) {
    }
}
