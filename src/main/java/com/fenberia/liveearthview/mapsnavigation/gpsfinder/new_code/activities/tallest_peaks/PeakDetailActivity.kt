/*
 * Shows one peak's details. onCreate inflates the detail layout, checks that each required view
 * exists, and wraps the found views in an ActivityPeakDetailBinding. It then picks a PeakModel
 * from DataUtils.getPeaksData() by the "position" intent extra and fills the image and text views
 * from it. The back icon and the street-view text get listeners built from this activity and a
 * number. Both lateinit fields are assigned only in onCreate, so reading either one before
 * onCreate runs throws UninitializedPropertyAccessException.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import databinding.ActivityPeakDetailBinding
import listeners.DetailBackClickListener
import listeners.StreetViewClickListener
import models.PeakModel
import utils.DataUtils
import views.ViewFinder

class PeakDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityPeakDetailBinding
    lateinit var peakModel: PeakModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_peak_detail, null, false)

        // Every view of the layout is required; the first one missing is reported
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ivBack = ViewFinder.findChildViewById(view, R.id.ivBack) as ImageView? ?: missing(R.id.ivBack)
        // This result is not kept, and neither are the title views below, but each lookup still
        // ends in missing() when it fails. The layout must therefore contain these views even
        // though the binding does not take them.
        ViewFinder.findChildViewById(view, R.id.ivBg) as ImageView? ?: missing(R.id.ivBg)
        val ivImage = ViewFinder.findChildViewById(view, R.id.ivImage) as ShapeableImageView? ?: missing(R.id.ivImage)
        ViewFinder.findChildViewById(view, R.id.tvActivityTitle) as TextView? ?: missing(R.id.tvActivityTitle)
        val tvAddress = ViewFinder.findChildViewById(view, R.id.tvAddress) as TextView? ?: missing(R.id.tvAddress)
        val tvCountries = ViewFinder.findChildViewById(view, R.id.tvCountries) as TextView? ?: missing(R.id.tvCountries)
        val tvFirstAscent = ViewFinder.findChildViewById(view, R.id.tvFirstAscent) as TextView?
            ?: missing(R.id.tvFirstAscent)
        val tvHeight = ViewFinder.findChildViewById(view, R.id.tvHeight) as TextView? ?: missing(R.id.tvHeight)
        val tvLocation = ViewFinder.findChildViewById(view, R.id.tvLocation) as TextView? ?: missing(R.id.tvLocation)
        val tvMountain = ViewFinder.findChildViewById(view, R.id.tvMountain) as TextView? ?: missing(R.id.tvMountain)
        val tvPeakName = ViewFinder.findChildViewById(view, R.id.tvPeakName) as TextView? ?: missing(R.id.tvPeakName)
        val tvStreetView = ViewFinder.findChildViewById(view, R.id.tvStreetView) as TextView?
            ?: missing(R.id.tvStreetView)
        ViewFinder.findChildViewById(view, R.id.tvTitleAddress) as TextView? ?: missing(R.id.tvTitleAddress)
        ViewFinder.findChildViewById(view, R.id.tvTitleCountries) as TextView? ?: missing(R.id.tvTitleCountries)
        ViewFinder.findChildViewById(view, R.id.tvTitleFirstAscent) as TextView? ?: missing(R.id.tvTitleFirstAscent)
        ViewFinder.findChildViewById(view, R.id.tvTitleHeight) as TextView? ?: missing(R.id.tvTitleHeight)
        ViewFinder.findChildViewById(view, R.id.tvTitleLocation) as TextView? ?: missing(R.id.tvTitleLocation)
        ViewFinder.findChildViewById(view, R.id.tvTitleMountain) as TextView? ?: missing(R.id.tvTitleMountain)
        // The v* views are kept as plain views with no cast, so any view type with these ids
        // passes.
        val vAddress = ViewFinder.findChildViewById(view, R.id.vAddress) ?: missing(R.id.vAddress)
        val vCountries = ViewFinder.findChildViewById(view, R.id.vCountries) ?: missing(R.id.vCountries)
        val vFirstAscent = ViewFinder.findChildViewById(view, R.id.vFirstAscent) ?: missing(R.id.vFirstAscent)
        val vHeight = ViewFinder.findChildViewById(view, R.id.vHeight) ?: missing(R.id.vHeight)
        val vLocation = ViewFinder.findChildViewById(view, R.id.vLocation) ?: missing(R.id.vLocation)
        val vMountain = ViewFinder.findChildViewById(view, R.id.vMountain) ?: missing(R.id.vMountain)

        // The arguments are positional, so their order must match the ActivityPeakDetailBinding
        // constructor's parameters. The cast requires the inflated root to be a ConstraintLayout
        // and throws ClassCastException otherwise.
        binding = ActivityPeakDetailBinding(
            view as ConstraintLayout, ivBack, ivImage, tvAddress, tvCountries, tvFirstAscent, tvHeight,
            tvLocation, tvMountain, tvPeakName, tvStreetView, vAddress, vCountries, vFirstAscent, vHeight,
            vLocation, vMountain
        )
        setContentView(binding.root)

        // When the intent has no extras, position is null and the !! on the next line throws
        // NullPointerException. When there are extras but no "position" key, getInt returns 0,
        // which selects the first peak. The peak found here is the one tapped in PeaksListActivity
        // only while getPeaksData() returns the same list object that activity shuffled.
        val position = intent.extras?.getInt("position", 0)
        peakModel = DataUtils.getPeaksData()[position!!]

        binding.ivBack.setOnClickListener(DetailBackClickListener(this, 6))
        binding.tvPeakName.text = peakModel.name
        // Glide is bound to the application context, not to this activity, and loads imageUrl into
        // ivImage when the request completes.
        Glide.with(applicationContext)
            .load(peakModel.imageUrl)
            .into(binding.ivImage)

        binding.tvAddress.text = peakModel.address
        binding.tvHeight.text = peakModel.height
        // For latitude 10.5 and longitude 20.25, this shows "Lat: 10.5 , Lon: 20.25", with a space
        // before the comma.
        binding.tvLocation.text = "Lat: ${peakModel.latitude} , Lon: ${peakModel.longitude}"
        binding.tvFirstAscent.text = peakModel.firstAscent

        binding.tvMountain.text = peakModel.mountain
        binding.tvCountries.text = peakModel.countries

        binding.tvStreetView.setOnClickListener(
            StreetViewClickListener(this, 7)
        )
    }
}
