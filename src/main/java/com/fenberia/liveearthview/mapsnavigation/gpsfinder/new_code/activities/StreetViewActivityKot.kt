/*
 * Shows a satellite-streets Mapbox map. When started with FROM set to airports, it eases the
 * camera to the latitude and longitude passed in the intent. onCreate binds the layout by hand: it
 * checks each required child view in turn and throws NullPointerException naming the first absent
 * one, then creates WonderListBinding, StreetViewModel and the map style. setupMap loads the style
 * with StyleLoadedListener and hides the scale bar and compass; airport launches run it once more
 * after the camera move.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.gms.location.LocationServices
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import databinding.WonderListBinding
import listeners.StyleLoadedListener
import viewmodels.StreetViewModel

class StreetViewActivityKot : AppCompatActivity() {
    private lateinit var binding: WonderListBinding
    private lateinit var streetViewModel: StreetViewModel

    companion object{
        /**
         * Zero; serves as the fallback coordinate when the intent lacks lat or lng.
         */
        const val UNSET_VALUE = 0

    }


    /**
     * Holds the latitude read on an airport launch and stays 0.0 otherwise; the longitude is kept
     * only as a local in onCreate.
     */
    private var  latitude: Double=UNSET_VALUE.toDouble()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_street_view, null, false)

        // Bind the layout's views; the id of the first missing one is reported
        var missingId = R.id.constraintLayout2
        // missingId is advanced before each lookup, so when the chain stops it names the view that
        // was not found; a missing guideline, for example, leaves guideline_streetView.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout2) != null) {
            missingId = R.id.guideline_streetView
            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_streetView)
            if (guideline != null) {
                missingId = R.id.imageView_current_loc_streetView
                val imageViewCurrentLoc =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_current_loc_streetView)
                if (imageViewCurrentLoc != null) {
                    missingId = R.id.mapView_street
                    val mapViewStreet = ViewBindings.findChildViewById<MapView>(view, R.id.mapView_street)
                    if (mapViewStreet != null) {
                        missingId = R.id.textview_current_loc_d
                        // textview_current_loc_d must exist for binding to succeed, but it is not
                        // passed into WonderListBinding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textview_current_loc_d) != null) {
                            missingId = R.id.textview_current_loc_street
                            val textViewCurrentLoc =
                                ViewBindings.findChildViewById<TextView>(view, R.id.textview_current_loc_street)
                            if (textViewCurrentLoc != null) {
                                // The inflated root must itself be a ConstraintLayout for this
                                // cast to succeed.
                                val root = view as ConstraintLayout
                                binding =
                                    WonderListBinding(root, guideline, imageViewCurrentLoc, mapViewStreet, textViewCurrentLoc)

                                setContentView(root)


                                streetViewModel = ViewModelProvider(this).get(StreetViewModel::class.java)


                                setupMap()

                                if (intent.getStringExtra("FROM")=="airports"){
                                    // Both coordinates are read as doubles; if a key is missing or
                                    // holds another type, 0.0 is used instead.
                                    latitude= intent.getDoubleExtra("lat",UNSET_VALUE.toDouble())
                                    val lng= intent.getDoubleExtra("lng",UNSET_VALUE.toDouble())

                                    // Point.fromLngLat takes longitude first, so lng comes before
                                    // latitude here; zoom 16 frames a street-level area around the
                                    // point.
                                    binding.mapViewStreet.camera.easeTo(
                                        CameraOptions.Builder()
                                            .center(
                                                Point.fromLngLat(
                                                    lng,
                                                    latitude
                                                )
                                            )
                                            .zoom(16.0)
                                            .build()
                                    )
                                    setupMap()

                                }
                                // Returning here skips the throw below, which runs only when one
                                // of the lookups returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }




    override fun onStart() {
        super.onStart()


        LocationServices.getFusedLocationProviderClient(this)

    }
    /**
     * Loads the satellite-streets style with StyleLoadedListener as the load callback and hides
     * the scale bar and compass. It reads binding, so it must run only after onCreate has assigned
     * it.
     */
    fun setupMap() {
        binding.mapViewStreet.getMapboxMap().loadStyleUri(
            "mapbox://styles/mapbox/satellite-streets-v11",
            StyleLoadedListener(this)
        )
        binding.mapViewStreet.scalebar.enabled = false
        binding.mapViewStreet.compass.enabled = false




    }


}
