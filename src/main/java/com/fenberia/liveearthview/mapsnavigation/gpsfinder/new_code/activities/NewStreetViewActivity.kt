/*
 * Builds a category menu screen. onCreate inflates the layout, confirms that every view it depends
 * on is present, packs ten of those views into a StreetViewBinding, and only then shows the screen
 * and wires its clicks. The check runs in a fixed order and stops at the first absent view. That
 * view's id is kept in missingId and turned into an exception message. Once binding is set,
 * AdHelper.showBanner gets the collapsible ad layout, each category card launches its own list or
 * tour activity, and the back button closes this one. Nothing is passed between the screens; each
 * click sends a bare Intent.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import ads.AdHelper
import databinding.StreetViewBinding
import views.ViewFinder

/**
 * Each launch from here keeps this activity on the back stack, so returning from a category comes
 * back to this menu.
 */
class NewStreetViewActivity : AppCompatActivity() {

    var pendingId = NO_ID
    /**
     * Assigned only after every required view is found, so reading it earlier, or after a failed
     * check, throws UninitializedPropertyAccessException rather than yielding null.
     */
    lateinit var binding: StreetViewBinding
    companion object {
        const val NO_ID = 0
    }

    /**
     * Order matters: the content view, the banner and the click listeners are set only after the
     * binding exists, and any missing view aborts creation with an exception instead of showing a
     * partial screen.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the tree can be searched before
        // setContentView makes it the activity's content.
        val view = layoutInflater.inflate(R.layout.activity_new_street_view, null, false)

        // Every view the layout requires is checked; the first one missing is reported below
        var missingId = R.id.adLayoutStreet
        // The block runs once. Each labelled break jumps past it to the throw, and only the return
        // at its end avoids that throw. A null lookup result counts as missing.
        bind@ do {
            if (ViewFinder.findChildViewById(view, R.id.adLayoutStreet) as LinearLayout? == null) break@bind
            // missingId is updated before each lookup, so it always names the view that failed;
            // for example, if img10 is absent, the break happens right after missingId becomes
            // R.id.img10.
            missingId = R.id.backBtn
            val backBtn = ViewFinder.findChildViewById(view, R.id.backBtn) as ImageView? ?: break@bind
            missingId = R.id.collapsibleAdLayout
            // collapsibleAdLayout is the container later given to AdHelper.showBanner, while
            // adLayoutStreet above is only checked for presence.
            val collapsibleAdLayout = ViewFinder.findChildViewById(view, R.id.collapsibleAdLayout) as LinearLayout? ?: break@bind
            missingId = R.id.famaousAirportBtn
            val famaousAirportBtn = ViewFinder.findChildViewById(view, R.id.famaousAirportBtn) as CardView? ?: break@bind
            missingId = R.id.first_layout
            if (ViewFinder.findChildViewById(view, R.id.first_layout) as ConstraintLayout? == null) break@bind
            missingId = R.id.fourth_layout
            if (ViewFinder.findChildViewById(view, R.id.fourth_layout) as ConstraintLayout? == null) break@bind
            missingId = R.id.img
            if (ViewFinder.findChildViewById(view, R.id.img) as ImageView? == null) break@bind
            missingId = R.id.img1
            if (ViewFinder.findChildViewById(view, R.id.img1) as ImageView? == null) break@bind
            missingId = R.id.img10
            if (ViewFinder.findChildViewById(view, R.id.img10) as ImageView? == null) break@bind
            missingId = R.id.img11
            if (ViewFinder.findChildViewById(view, R.id.img11) as ImageView? == null) break@bind
            missingId = R.id.img12
            if (ViewFinder.findChildViewById(view, R.id.img12) as ImageView? == null) break@bind
            missingId = R.id.img14
            if (ViewFinder.findChildViewById(view, R.id.img14) as ImageView? == null) break@bind
            missingId = R.id.img15
            if (ViewFinder.findChildViewById(view, R.id.img15) as ImageView? == null) break@bind
            missingId = R.id.img16
            if (ViewFinder.findChildViewById(view, R.id.img16) as ImageView? == null) break@bind
            missingId = R.id.img2
            if (ViewFinder.findChildViewById(view, R.id.img2) as ImageView? == null) break@bind
            missingId = R.id.nothing1Btn
            if (ViewFinder.findChildViewById(view, R.id.nothing1Btn) as CardView? == null) break@bind
            missingId = R.id.nothing2Btn
            if (ViewFinder.findChildViewById(view, R.id.nothing2Btn) as CardView? == null) break@bind
            missingId = R.id.second_layout
            if (ViewFinder.findChildViewById(view, R.id.second_layout) as ConstraintLayout? == null) break@bind
            missingId = R.id.sevenWondersBtn
            val sevenWondersBtn = ViewFinder.findChildViewById(view, R.id.sevenWondersBtn) as CardView? ?: break@bind
            missingId = R.id.streetviewmaintext
            if (ViewFinder.findChildViewById(view, R.id.streetviewmaintext) as TextView? == null) break@bind
            missingId = R.id.tallestPeaksBtn
            val tallestPeaksBtn = ViewFinder.findChildViewById(view, R.id.tallestPeaksBtn) as CardView? ?: break@bind
            missingId = R.id.text
            if (ViewFinder.findChildViewById(view, R.id.text) as TextView? == null) break@bind
            missingId = R.id.text1
            if (ViewFinder.findChildViewById(view, R.id.text1) as TextView? == null) break@bind
            missingId = R.id.text10
            if (ViewFinder.findChildViewById(view, R.id.text10) as TextView? == null) break@bind
            missingId = R.id.text11
            if (ViewFinder.findChildViewById(view, R.id.text11) as TextView? == null) break@bind
            missingId = R.id.text12
            if (ViewFinder.findChildViewById(view, R.id.text12) as TextView? == null) break@bind
            missingId = R.id.text14
            if (ViewFinder.findChildViewById(view, R.id.text14) as TextView? == null) break@bind
            missingId = R.id.text15
            if (ViewFinder.findChildViewById(view, R.id.text15) as TextView? == null) break@bind
            missingId = R.id.text16
            if (ViewFinder.findChildViewById(view, R.id.text16) as TextView? == null) break@bind
            missingId = R.id.text2
            if (ViewFinder.findChildViewById(view, R.id.text2) as TextView? == null) break@bind
            missingId = R.id.textView3
            if (ViewFinder.findChildViewById(view, R.id.textView3) as TextView? == null) break@bind
            missingId = R.id.third_layout
            if (ViewFinder.findChildViewById(view, R.id.third_layout) as ConstraintLayout? == null) break@bind
            missingId = R.id.topDesertBtn
            val topDesertBtn = ViewFinder.findChildViewById(view, R.id.topDesertBtn) as CardView? ?: break@bind
            missingId = R.id.topOceansBtn
            val topOceansBtn = ViewFinder.findChildViewById(view, R.id.topOceansBtn) as CardView? ?: break@bind
            missingId = R.id.topRiverBtn
            val topRiverBtn = ViewFinder.findChildViewById(view, R.id.topRiverBtn) as CardView? ?: break@bind
            missingId = R.id.worldTourBtn
            val worldTourBtn = ViewFinder.findChildViewById(view, R.id.worldTourBtn) as CardView? ?: break@bind

            // Cast without a check: if the layout root is some other view type this throws
            // ClassCastException, not the missing-view message.
            val root = view as ConstraintLayout
            // Only the root, the back button, the ad container and the seven category cards are
            // kept; the other views were looked up just to prove they exist.
            binding = StreetViewBinding(
                root, backBtn, collapsibleAdLayout, famaousAirportBtn, sevenWondersBtn,
                tallestPeaksBtn, topDesertBtn, topOceansBtn, topRiverBtn, worldTourBtn
            )
            setContentView(root)

            // Called after setContentView, so the ad container is already part of the shown
            // hierarchy.
            AdHelper.showBanner(this, binding.collapsibleAdLayout)

            // Back finishes this activity, returning to whatever started it.
            binding!!.backBtn.setOnClickListener {
                finish()
            }
            // Each card opens its screen with a bare Intent carrying no extras, so the target
            // decides what to show on its own.
            binding!!.worldTourBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour.NewWorldTourActivity::class.java))
            }
            binding!!.topDesertBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts.DesertsListActivity::class.java))
            }
            binding!!.tallestPeaksBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeaksListActivity::class.java))
            }

            binding!!.topOceansBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceansListActivity::class.java))
            }
            binding!!.topRiverBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiversListActivity::class.java))
            }
            binding!!.sevenWondersBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner.WonderListActivity::class.java))
            }
            binding!!.famaousAirportBtn.setOnClickListener {
                startActivity(Intent(this, com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportListActivity::class.java))
            }
            // Skips the throw below; without it a successful setup would still end in the
            // exception.
            return
        } while (false)
        // getResourceName gives the full package:type/entry name, ending in id/img10 in the
        // example above, so the message names the exact view that was null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
