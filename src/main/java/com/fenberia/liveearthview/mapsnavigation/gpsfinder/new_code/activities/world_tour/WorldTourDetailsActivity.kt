/*
 * Shows the details of one world-tour place. The code inflates the layout by hand and builds a
 * WorldTourDetailsBinding from the views it finds, then reads a country name, place index and
 * country position from the intent extras. The country name picks a place list from DataUtils, and
 * the index picks one place whose fields fill the image and text views. The back arrow and the
 * street view label get click listeners. The binding must exist before setContentView and before
 * any view is filled, so that step comes first in onCreate.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import utils.DataUtils
import databinding.WorldTourDetailsBinding
import listeners.ActionClickListener
import streetview.PlacePanoramaClickListener
import views.ViewFinder

class WorldTourDetailsActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WorldTourDetailsBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and without attaching; this root is handed to setContentView
        // once every required view is found.
        val rootView = layoutInflater.inflate(R.layout.activity_world_tour_details, null, false)

        // Look up every required view; the first one missing is reported by its resource name
        var missingId = R.id.adLayout
        // The labelled run yields null as soon as one lookup fails, and missingId is advanced
        // before each lookup so the exception below names the failing view.
        binding = run bind@{
            // Views tested with an == null check, such as adLayout, ivBg and the title labels,
            // must exist but are not passed into the binding.
            if (ViewFinder.findChildViewById(rootView, R.id.adLayout) as LinearLayout? == null) return@bind null
            missingId = R.id.ivBack
            val ivBack = ViewFinder.findChildViewById(rootView, R.id.ivBack) as ImageView? ?: return@bind null
            missingId = R.id.ivBg
            if (ViewFinder.findChildViewById(rootView, R.id.ivBg) as ImageView? == null) return@bind null
            missingId = R.id.ivImage
            val ivImage = ViewFinder.findChildViewById(rootView, R.id.ivImage) as ShapeableImageView?
                ?: return@bind null
            missingId = R.id.tvActivityTitle
            if (ViewFinder.findChildViewById(rootView, R.id.tvActivityTitle) as TextView? == null) return@bind null
            missingId = R.id.tvAddress
            val tvAddress = ViewFinder.findChildViewById(rootView, R.id.tvAddress) as TextView? ?: return@bind null
            missingId = R.id.tvArea
            val tvArea = ViewFinder.findChildViewById(rootView, R.id.tvArea) as TextView? ?: return@bind null
            missingId = R.id.tvCountryName
            val tvCountryName = ViewFinder.findChildViewById(rootView, R.id.tvCountryName) as TextView?
                ?: return@bind null
            missingId = R.id.tvInfo
            val tvInfo = ViewFinder.findChildViewById(rootView, R.id.tvInfo) as TextView? ?: return@bind null
            missingId = R.id.tvLocation
            val tvLocation = ViewFinder.findChildViewById(rootView, R.id.tvLocation) as TextView? ?: return@bind null
            missingId = R.id.tvPlaceName
            val tvPlaceName = ViewFinder.findChildViewById(rootView, R.id.tvPlaceName) as TextView?
                ?: return@bind null
            missingId = R.id.tvStreetView
            val tvStreetView = ViewFinder.findChildViewById(rootView, R.id.tvStreetView) as TextView?
                ?: return@bind null
            missingId = R.id.tvTitleAddress
            if (ViewFinder.findChildViewById(rootView, R.id.tvTitleAddress) as TextView? == null) return@bind null
            missingId = R.id.tvTitleArea
            if (ViewFinder.findChildViewById(rootView, R.id.tvTitleArea) as TextView? == null) return@bind null
            missingId = R.id.tvTitleCountryName
            if (ViewFinder.findChildViewById(rootView, R.id.tvTitleCountryName) as TextView? == null) return@bind null
            missingId = R.id.tvTitleInfo
            if (ViewFinder.findChildViewById(rootView, R.id.tvTitleInfo) as TextView? == null) return@bind null
            missingId = R.id.tvTitleLocation
            if (ViewFinder.findChildViewById(rootView, R.id.tvTitleLocation) as TextView? == null) return@bind null
            missingId = R.id.vAddress
            val vAddress = ViewFinder.findChildViewById(rootView, R.id.vAddress) ?: return@bind null
            missingId = R.id.vArea
            val vArea = ViewFinder.findChildViewById(rootView, R.id.vArea) ?: return@bind null
            missingId = R.id.vCountryName
            val vCountryName = ViewFinder.findChildViewById(rootView, R.id.vCountryName) ?: return@bind null
            missingId = R.id.vInfo
            val vInfo = ViewFinder.findChildViewById(rootView, R.id.vInfo) ?: return@bind null
            missingId = R.id.vLocation
            val vLocation = ViewFinder.findChildViewById(rootView, R.id.vLocation) ?: return@bind null
            // Arguments are positional and must match the binding constructor's order; the root
            // cast throws ClassCastException if the layout root is not a ConstraintLayout.
            WorldTourDetailsBinding(
                rootView as ConstraintLayout, ivBack, ivImage, tvAddress, tvArea, tvCountryName, tvInfo,
                tvLocation, tvPlaceName, tvStreetView, vAddress, vArea, vCountryName, vInfo, vLocation
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        setContentView(binding.root)

        // extras!! throws if the intent carries no extras at all; the defaults "" and -1 mark a
        // missing key.
        val countryName = intent.extras!!.getString("countryName", "")
        val placePosition = intent.extras!!.getInt("positionKey", -1)
        val countryPosition = intent.extras!!.getInt("countryPosition", -1)
        // finish() only asks for the activity to close and does not return from onCreate, so the
        // steps below still run with these default values.
        if (countryName == "") {
            finish()
        }
        if (placePosition == -1) {
            finish()
        }
        if (countryPosition == -1) {
            finish()
        }

        // Any name not listed, including the empty default, is given the America list.
        val places = when (countryName) {
            "Russia" -> DataUtils.getRussiaPlaces()
            "United Kingdom" -> DataUtils.getUnitedKingdomPlaces()
            "Switzerland" -> DataUtils.getSwitzerlandPlaces()
            "Australia" -> DataUtils.getAustraliaPlaces()
            "New Zealand" -> DataUtils.getNewZealandPlaces()
            "China" -> DataUtils.getChinaPlaces()
            "Dubai" -> DataUtils.getDubaiPlaces()
            "Japan" -> DataUtils.getJapanPlaces()
            "America" -> DataUtils.getAmericaPlaces()
            "Pakistan" -> DataUtils.getPakistanPlaces()
            "Germany" -> DataUtils.getGermanyPlaces()
            "France" -> DataUtils.getFrancePlaces()
            else -> DataUtils.getAmericaPlaces()
        }
        // An index outside the list falls back to the first American place
        val place = if (placePosition >= 0 && placePosition < places.size) {
            // With a list of 4 places, positions 0 to 3 select from it, while -1 or 4 take the
            // else branch.
            places[placePosition]
        } else {
            DataUtils.getAmericaPlaces()[0]
        }

        // The back arrow's clicks go to ActionClickListener, constructed with this activity and
        // 10.
        binding.ivBack.setOnClickListener(ActionClickListener(this, 10))
        // Glide is given the application context, so this load follows the app's lifecycle rather
        // than this activity's.
        Glide.with(applicationContext).load(place.image).into(binding.ivImage)
        binding.tvPlaceName.text = place.placeName
        binding.tvCountryName.text = place.countryName
        binding.tvAddress.text = place.address
        binding.tvArea.text = place.area
        // String concatenation renders the coordinates, so latitude 48.85 and longitude 2.29 show
        // as "Lat: 48.85 , Lon: 2.29".
        binding.tvLocation.text = "Lat: " + place.latitude + " , Lon: " + place.longitude
        binding.tvInfo.text = place.info
        // countryPosition is read only to pass here, together with the chosen place, to the street
        // view click handler.
        binding.tvStreetView.setOnClickListener(PlacePanoramaClickListener(countryPosition, place, this))
    }
}
