/*
 * Shows a Mapbox map with a pulsing location puck, hands the map to EarthViewModel, and wires each
 * control in the layout to a listener object chosen by an integer code. Nearby places are fetched
 * by category from the Mapbox Search Box category endpoint through fetchPlaces, which serves a
 * result younger than five minutes from PlaceCache and otherwise queries a box around the last
 * observed location. Both paths end in a callback; the airport and ATM handlers then either copy
 * the list into PlaceCache.places and open NearByPlaceListActivity, or open NoDataFoundActivity
 * when it is empty. The progress dialog and the places list are shared by every fetch.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import ads.AdHelper
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.mapbox.maps.plugin.locationcomponent.location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places.NearByPlaceListActivity
import databinding.EarthBinding
import handlers.NormalStyleClickListener
import handlers.HybridStyleClickListener
import handlers.MapActionClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ActionClickListener
import listeners.PanelPrivacyOrBackClickListener
import listeners.BackClearOrPanoramaClickListener
import listeners.MapTypeClickListener
import listeners.NearbyClickListener
import listeners.ToolbarClickListener
import listeners.TrafficClickListener
import listeners.ViewClickListener
import pf.NearByPlace
import pf.PlaceCache
import qf.CategoryFeatureCollection
import observers.LocationObserver
import viewmodels.EarthViewModel
import java.util.Date
import kotlin.math.abs

class EarthActivity : AppCompatActivity() {

    lateinit var activityEarthBinding: EarthBinding

    // Private variables

    private lateinit var earthViewModel: EarthViewModel
    /**
     * Null until onStart assigns it, so the location fetch in onCreate does nothing if the
     * coroutine runs before then.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var progressDialog: ProgressDialog? = null
    private var isFirstLoad = true

    // Public variables

    val places = ArrayList<NearByPlace>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        activityEarthBinding = EarthBinding.inflate(layoutInflater)
        setContentView(activityEarthBinding.root)

        // Initialize ViewModel
        earthViewModel = ViewModelProvider(this).get(EarthViewModel::class.java)

        // Show ad
        AdHelper.showBanner(this, activityEarthBinding.adLayout)

        // Load style
        activityEarthBinding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")

        // Enable location component
        activityEarthBinding.mapView.location.updateSettings {
            enabled = true
            pulsingEnabled = true
        }

        // Attach the map to the ViewModel
        earthViewModel.attachMap(activityEarthBinding.mapView, this)

        // Fetch location
        lifecycleScope.launch(Dispatchers.Main) {
            locationClient?.let { locationClient ->
                earthViewModel.fetchLocation(locationClient, this@EarthActivity, activityEarthBinding.mapView)
            }
        }



        // The same listener class is reused with different integer codes (ToolbarClickListener 0
        // and 1, MapTypeClickListener 1 for street and 0 for terrain), and each code selects a
        // different action inside the listener.
        activityEarthBinding.titlee.setOnClickListener(ToolbarClickListener(this, 0))
        activityEarthBinding.view.setOnClickListener(BackClearOrPanoramaClickListener(this, 1))
        activityEarthBinding.arrow.setOnClickListener(PanelPrivacyOrBackClickListener(this, 2))
        activityEarthBinding.twod.setOnClickListener(MapActionClickListener(1, this, activityEarthBinding))
        activityEarthBinding.shareAddress.setOnClickListener(ToolbarClickListener(this, 1))
        activityEarthBinding.street.setOnClickListener(MapTypeClickListener(activityEarthBinding, this, 1))
        activityEarthBinding.traffic.setOnClickListener(TrafficClickListener(0, activityEarthBinding, this))
        activityEarthBinding.satellite.setOnClickListener(ViewClickListener(1, activityEarthBinding, this))
        activityEarthBinding.normal.setOnClickListener(NormalStyleClickListener(1, activityEarthBinding, this))

        activityEarthBinding.shop.setOnClickListener(NearbyClickListener(this, 0))
        activityEarthBinding.terrain.setOnClickListener(MapTypeClickListener(activityEarthBinding, this, 0))
        activityEarthBinding.food.setOnClickListener(ActionClickListener(this, 1))
        activityEarthBinding.hybrid.setOnClickListener(HybridStyleClickListener(2, activityEarthBinding, this))

        // Handle location updates
        earthViewModel.locationLiveData?.observe(this, LocationObserver(this, 6))

    }

    /**
     * Every path invokes the callback exactly once: from cache, on any parsed response, on a parse
     * exception, or on a network error, and the dialog is dismissed before each call.
     */
    fun fetchPlaces(category: String, callback: (ArrayList<NearByPlace>) -> Unit) {

        // Show a progress dialog unless the activity is finishing
        if (!this@EarthActivity.isFinishing) {
            // Each call replaces the stored dialog, so an earlier one still showing is closed first.
            dismissProgressDialog()
            // When the activity is finishing, no dialog is created and the previous reference is
            // kept.
            progressDialog = ProgressDialog(this@EarthActivity)
            progressDialog!!.setMessage("Fetching $category ....")
            progressDialog?.show()
        }

        // check from cache
        if (PlaceCache.isCached(category)) {

            // The non-null assertion relies on isCached meaning a timestamp was also stored for
            // the category.
            val cachedTime = PlaceCache.getTimestamp(category)!!
            val currentTime = Date()
            // Elapsed whole minutes, with abs making the order of subtraction irrelevant. Example:
            // a result stored 299000 ms ago gives 299000 / 60000 = 4, so it is served from cache,
            // while 300000 ms gives 5 and triggers a new request.
            val diff = abs(cachedTime.time - currentTime.time) / (60 * 1000)
            Log.e("MyApplicationSubclass", "isDiffernceLessThen5Min: $diff")

            if (diff < 5) {
                val placeList = ArrayList<NearByPlace>()
                // The cached path returns a fresh list, not the shared places buffer.
                placeList.addAll(PlaceCache.getCachedPlaces(category))
                dismissProgressDialog()
                callback.invoke(placeList)
                return
            }
        }

        // Box in minLon,minLat,maxLon,maxLat order, about 14.4 degrees wide and high around the
        // user's location (0,0 until the first fix).
        val centre = earthViewModel.locationLiveData?.value
        val latitude = centre?.latitude() ?: 0.0
        val longitude = centre?.longitude() ?: 0.0
        // Example: at latitude 10 and longitude 20 this gives about 12.8,2.8,27.2,17.2.
        val bbox = "${longitude - 7.199999999999999},${latitude - 7.199999999999999},${longitude + 7.199999999999999},${latitude + 7.199999999999999}"

        Log.e("TAG", "bbox: $bbox")
        // Mapbox access token
        val mapboxAccessToken = "YOUR_MAPBOX_ACCESS_TOKEN"

        // Mapbox API Endpoint for Category Search
        val baseUrl =
            "https://api.mapbox.com/search/searchbox/v1/category/$category?limit=10&bbox=$bbox"
        val url = "$baseUrl&access_token=$mapboxAccessToken"

        // Log the URL without the access token
        Log.e("MyApplicationSubclass", "getData: url:$baseUrl")
        // Tagging with the activity lets AndroidNetworking cancel these requests by that tag.
        AndroidNetworking.get(url)
            .setTag(this@EarthActivity)
            .setPriority(Priority.HIGH)
            .build()
            .getAsObject(
                CategoryFeatureCollection::class.java,
                object : ParsedRequestListener<CategoryFeatureCollection> {
                    override fun onResponse(data: CategoryFeatureCollection) {
                        places.clear()
                        try {
                            // A null feature list is treated like an empty one: an empty list is
                            // cached, so repeating the category within five minutes returns empty
                            // without a request.
                            if (data.features == null) {
                                places.clear()
                                places.addAll(ArrayList())
                                PlaceCache.savePlaces(category, places)
                                dismissProgressDialog()
                                Log.e(
                                    "MyApplicationSubclass", "onResponse: data.features == null"
                                )
                                callback.invoke(places)
                                return
                            }

                            if (data.features.isEmpty()) {
                                places.clear()
                                places.addAll(ArrayList())
                                PlaceCache.savePlaces(category, places)
                                dismissProgressDialog()
                                Log.e(
                                    "MyApplicationSubclass",
                                    "onResponse: data.features.isEmpty()"
                                )
                                callback.invoke(places)
                                return
                            }

                            for (feature in data.features) {
                                val name = feature.properties.name
                                val latitude = feature.properties.coordinates.latitude.toDouble()
                                val longitude = feature.properties.coordinates.longitude.toDouble()

                                places.add(
                                    NearByPlace(
                                        latitude, longitude, name
                                    )
                                )
                                // The cache is rewritten after each added feature, so after the
                                // loop it holds the complete list.
                                PlaceCache.savePlaces(category, places)

                            }
                            dismissProgressDialog()
                            callback.invoke(places)
                            Log.e(
                                "MyApplicationSubclass", "onResponse: data returned"
                            )
                        } catch (e: Exception) {
                            places.clear()
                            places.addAll(ArrayList())
                            PlaceCache.savePlaces(category, places)
                            dismissProgressDialog()
                            callback.invoke(places)
                            Log.e(
                                "MyApplicationSubclass", "onResponse: E ${e.message}"
                            )
                        }
                    }

                    // On a network error the cache is left as it was and the callback gets an
                    // empty list, not the places of an earlier fetch.
                    override fun onError(anError: ANError) {
                        Log.e(
                            "MyApplicationSubclass", "onError: ${anError.message}"
                        )
                        Log.e(
                            "MyApplicationSubclass", "onError: ${anError.localizedMessage}"
                        )
                        Log.e(
                            "MyApplicationSubclass", "onError: ${anError.errorDetail}"
                        )
                        places.clear()
                        dismissProgressDialog()
                        callback.invoke(places)

                    }
                })
    }

    // After Data Fetched

    fun openNearByPlaceList(applicationContext: Context?, nearByPlaceList: ArrayList<NearByPlace>) {
        // PlaceCache.places is how the list reaches NearByPlaceListActivity; copying it keeps that
        // list intact when a later fetch clears places.
        PlaceCache.places.clear()
        PlaceCache.places.addAll(nearByPlaceList)
        startActivity(Intent(applicationContext, NearByPlaceListActivity::class.java))
    }


    // On Start

    override fun onStart() {

        super.onStart()

        locationClient = LocationServices.getFusedLocationProviderClient(this@EarthActivity)

    }


    override fun onDestroy() {

        super.onDestroy()

        // The activity's destroy, low-memory and stop callbacks are forwarded to the MapView.
        activityEarthBinding.mapView.onDestroy()

    }

    override fun onLowMemory() {

        super.onLowMemory()

        activityEarthBinding.mapView.onLowMemory()

    }

    override fun onStop() {

        super.onStop()

        activityEarthBinding.mapView.onStop()

    }



    /**
     * Does nothing when no dialog was created or it is already closed, so fetchPlaces can call it
     * on every exit path.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    fun onAirPortClick(view: View) {
        fetchPlaces("airport") {
            // An empty list comes from a null or empty response, a parse exception or a network
            // error, and all of these lead to NoDataFoundActivity.
            if (it.size==0){
                startActivity(
                    Intent(
                        TedPermissionProvider.context, NoDataFoundActivity::class.java
                    )
                )
            }else {
                // Passes applicationContext, so the Intent for the list screen is built from the
                // application context, not the activity.
                openNearByPlaceList(applicationContext, it)
            }
        }
    }

    fun onAtmClick(view: View) {
        // Follows the same flow as the airport handler, using the "atm" category.
        fetchPlaces("atm") {
            if(it.size==0){
                startActivity(
                    Intent(
                        TedPermissionProvider.context, NoDataFoundActivity::class.java
                    )
                )
            }else{
                openNearByPlaceList(applicationContext, it)
            }
        }
    }


    companion object {

        /**
         * Static so listeners holding only the binding can call it; it toggles the panel between
         * GONE and VISIBLE and shows arrow_lowerr while the panel is open and arrow_upperr while
         * it is closed.
         */
        fun toggleArrow(binding: EarthBinding) {
            val content = binding.earthConstraintData

            if (content.visibility == View.GONE) {
                content.visibility = View.VISIBLE
                binding.arrow.setImageResource(R.drawable.arrow_lowerr)
            } else {
                content.visibility = View.GONE
                binding.arrow.setImageResource(R.drawable.arrow_upperr)
            }
        }

    }
}
