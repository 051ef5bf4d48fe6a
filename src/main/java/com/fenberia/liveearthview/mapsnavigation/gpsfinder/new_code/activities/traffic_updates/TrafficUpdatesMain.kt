/*
 * Builds the traffic updates screen by hand. It inflates the layout, confirms that each expected
 * child view exists, and wraps four of them in a binding. It then hands the back button and the
 * traffic card to click listener objects that receive this activity. Every view lookup must
 * succeed before setContentView runs.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import jf.TrafficUpdatesMainBinding
import kf.StreetViewBackOrWallpaperClickListener
import kf.OpenTrafficMapClickListener
import vl.ViewFinder

class TrafficUpdatesMain : AppCompatActivity() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TrafficUpdatesMainBinding

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so nothing is on screen until setContentView
        // below.
        val view = layoutInflater.inflate(R.layout.traffic_updates_main, null, false)
        // Fails on the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The result is discarded: this line and the similar ones only check that the layout has
        // the view, and onCreate stops with a NullPointerException naming the first absent
        // resource.
        ViewFinder.findChildViewById<LinearLayout>(view, R.id.adLayoutLiveTraffic) ?: missing(R.id.adLayoutLiveTraffic)
        ViewFinder.findChildViewById<ImageView>(view, R.id.arrow_down_tarffic) ?: missing(R.id.arrow_down_tarffic)
        val backBtn = ViewFinder.findChildViewById<ImageView>(view, R.id.backBtn) ?: missing(R.id.backBtn)
        ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.constraint) ?: missing(R.id.constraint)
        val flAdplaceholder =
            ViewFinder.findChildViewById<FrameLayout>(view, R.id.fl_adplaceholder) ?: missing(R.id.fl_adplaceholder)
        ViewFinder.findChildViewById<ImageView>(view, R.id.img2) ?: missing(R.id.img2)
        ViewFinder.findChildViewById<ImageView>(view, R.id.picturestreetview) ?: missing(R.id.picturestreetview)
        ViewFinder.findChildViewById<TextView>(view, R.id.streetviewmaintext) ?: missing(R.id.streetviewmaintext)
        ViewFinder.findChildViewById<TextView>(view, R.id.text2) ?: missing(R.id.text2)
        ViewFinder.findChildViewById<RelativeLayout>(view, R.id.toper_air) ?: missing(R.id.toper_air)
        val trafficupdatesmain =
            ViewFinder.findChildViewById<CardView>(view, R.id.trafficupdatesmain) ?: missing(R.id.trafficupdatesmain)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // The binding keeps only the root and the three views that are used after this point.
        binding = TrafficUpdatesMainBinding(root, backBtn, flAdplaceholder, trafficupdatesmain)
        setContentView(root)

        // These run after binding is assigned. Each listener gets this activity and a fixed
        // integer, and the click behaviour is left to the listener class.
        binding.backBtn.setOnClickListener(StreetViewBackOrWallpaperClickListener(this, 9))
        binding.trafficupdatesmain.setOnClickListener(OpenTrafficMapClickListener(this, 7))

    }

}
