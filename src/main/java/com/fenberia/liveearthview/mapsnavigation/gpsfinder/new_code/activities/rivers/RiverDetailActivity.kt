/*
 * Shows one river's details: image, name, facts and coordinates. onCreate builds the binding from
 * the inflated layout, failing at once if any listed view is missing. It then reads the "position"
 * extra, uses it to pick a RiverModel from DataUtils.getRiversData(), fills the image and text
 * views from that model, and attaches click listeners to the back and street-view controls. All
 * setup happens once in onCreate, and both lateinit fields are usable only after it has run.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.RiverDetailBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import listeners.RiverStreetViewClickListener
import models.RiverModel
import utils.DataUtils
import views.ViewLookup

class RiverDetailActivity : AppCompatActivity() {
    /**
     * The river chosen by the "position" extra; set once in onCreate and read only there.
     */
    lateinit var riverModel: RiverModel
    lateinit var binding: RiverDetailBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_river_detail, null, false)

        // Look up the layout's views, stopping at the first required one that is missing
        var missingId = R.id.ivBack
        // missingId is updated before each lookup, so the NullPointerException below names the
        // first view not found. Every id in this chain is required, including the title labels and
        // ivBg, which are checked but not kept.
        binding = run bind@{
            val ivBack = ViewLookup.findChildViewById<ImageView>(view, R.id.ivBack) ?: return@bind null
            missingId = R.id.ivBg
            ViewLookup.findChildViewById<ImageView>(view, R.id.ivBg) ?: return@bind null
            missingId = R.id.ivImage
            val ivImage = ViewLookup.findChildViewById<ShapeableImageView>(view, R.id.ivImage) ?: return@bind null
            missingId = R.id.tvActivityTitle
            ViewLookup.findChildViewById<TextView>(view, R.id.tvActivityTitle) ?: return@bind null
            missingId = R.id.tvCountries
            val tvCountries = ViewLookup.findChildViewById<TextView>(view, R.id.tvCountries) ?: return@bind null
            missingId = R.id.tvInfo
            val tvInfo = ViewLookup.findChildViewById<TextView>(view, R.id.tvInfo) ?: return@bind null
            missingId = R.id.tvLength
            val tvLength = ViewLookup.findChildViewById<TextView>(view, R.id.tvLength) ?: return@bind null
            missingId = R.id.tvLocation
            val tvLocation = ViewLookup.findChildViewById<TextView>(view, R.id.tvLocation) ?: return@bind null
            missingId = R.id.tvMouth
            val tvMouth = ViewLookup.findChildViewById<TextView>(view, R.id.tvMouth) ?: return@bind null
            missingId = R.id.tvRiverName
            val tvRiverName = ViewLookup.findChildViewById<TextView>(view, R.id.tvRiverName) ?: return@bind null
            missingId = R.id.tvSource
            val tvSource = ViewLookup.findChildViewById<TextView>(view, R.id.tvSource) ?: return@bind null
            missingId = R.id.tvStreetView
            val tvStreetView = ViewLookup.findChildViewById<TextView>(view, R.id.tvStreetView) ?: return@bind null
            missingId = R.id.tvTitleCountries
            ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleCountries) ?: return@bind null
            missingId = R.id.tvTitleInfo
            ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleInfo) ?: return@bind null
            missingId = R.id.tvTitleLength
            ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleLength) ?: return@bind null
            missingId = R.id.tvTitleLocation
            ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleLocation) ?: return@bind null
            missingId = R.id.tvTitleMouth
            ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleMouth) ?: return@bind null
            missingId = R.id.tvTitleSource
            ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleSource) ?: return@bind null
            missingId = R.id.vCountries
            val vCountries = ViewLookup.findChildViewById<View>(view, R.id.vCountries) ?: return@bind null
            missingId = R.id.vInfo
            val vInfo = ViewLookup.findChildViewById<View>(view, R.id.vInfo) ?: return@bind null
            missingId = R.id.vLength
            val vLength = ViewLookup.findChildViewById<View>(view, R.id.vLength) ?: return@bind null
            missingId = R.id.vLocation
            val vLocation = ViewLookup.findChildViewById<View>(view, R.id.vLocation) ?: return@bind null
            missingId = R.id.vMouth
            val vMouth = ViewLookup.findChildViewById<View>(view, R.id.vMouth) ?: return@bind null
            missingId = R.id.vSource
            val vSource = ViewLookup.findChildViewById<View>(view, R.id.vSource) ?: return@bind null
            // Only the views passed here can be reached through the binding later. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            RiverDetailBinding(
                view as ConstraintLayout, ivBack, ivImage, tvCountries, tvInfo, tvLength, tvLocation,
                tvMouth, tvRiverName, tvSource, tvStreetView, vCountries, vInfo, vLength, vLocation,
                vMouth, vSource
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        // binding.root is the inflated view, so the screen shows the same tree the lookups
        // searched.
        setContentView(binding.root)

        // With extras present but no "position" key this yields DEFAULT_INDEX, 0. With no extras
        // at all it is null, and the !! on the next line throws.
        val position = intent.extras?.getInt("position", DEFAULT_INDEX)
        // A position outside the river list makes get throw IndexOutOfBoundsException before any
        // view is filled.
        riverModel = DataUtils.getRiversData()[position!!]
        binding.ivBack.setOnClickListener(com.mapbox.maps.plugin.compass.CloseOrNavigateClickListener(this, 9))

        // Glide loads the image asynchronously into ivImage; the request is tied to the
        // application context, not to this activity.
        Glide.with(applicationContext).load(riverModel.image).into(binding.ivImage)
        binding.tvRiverName.setText(riverModel.name)
        binding.tvInfo.setText(riverModel.info)
        binding.tvLength.setText(riverModel.length)
        binding.tvSource.setText(riverModel.source)
        binding.tvMouth.setText(riverModel.mouth)
        binding.tvCountries.setText(riverModel.countries)
        // For latitude 12.5 and longitude 30.1 this shows "Lat: 12.5 , Lon: 30.1", spaces
        // included.
        binding.tvLocation.setText("Lat: ${riverModel.latitude} , Lon: ${riverModel.longitude}")

        binding.tvStreetView.setOnClickListener(
            RiverStreetViewClickListener(
                this, 6
            )
        )


    }
}
