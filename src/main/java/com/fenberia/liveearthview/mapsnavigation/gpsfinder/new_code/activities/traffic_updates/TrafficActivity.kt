/*
 * Shows a Mapbox map with the user's location puck, wires the screen's buttons to listener
 * objects, and fetches nearby places of one category from the Mapbox category search. onCreate
 * builds the map and the handlers, and onStart creates the fused location client that the startup
 * coroutine needs before it can ask for a last location. fetchPlaces returns a list cached under
 * the category if it is under five minutes old. Otherwise it queries a box around the view model's
 * map centre, saves the result in PlaceCache and passes it to a callback. The airport and ATM
 * handlers send an empty result to NoDataFoundActivity and any other result, through
 * PlaceCache.places, to NearByPlaceListActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places.NearByPlaceListActivity
import ea.LastLocationListener
import ea.TrafficObserver
import jf.TrafficBinding
import kf.ActionClickListener
import kf.ShopSearchClickListener
import kf.SearchOrBackClickListener
import kf.TrafficToggleClickListener
import kf.MapClickListener
import kf.AtmSearchOrBackClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ze.StreetsStyleClickListener
import ze.HybridStyleClickListener
import pf.NearByPlace
import pf.PlaceCache
import pg.TrafficViewModel
import qf.CategoryFeatureCollection
import sf.TrafficBackOrPanelClickListener
import sf.Traffic3dOrTerrainClickListener
import sf.TrafficAirportSearchOrShareClickListener
import sf.TrafficStreetViewClickListener
import java.util.Date
import kotlin.math.abs

class TrafficActivity : AppCompatActivity() {
    companion object {
        /**
         * Compared with a result list's size, so a size of 0 means no places were found.
         */
        private const val DEFAULT_CODE = 0

        /**
         * Flips the info panel between shown and hidden and sets the arrow image to match the new
         * state. A panel that is GONE becomes VISIBLE with the lower arrow. Any other state,
         * including INVISIBLE, becomes GONE with the upper arrow.
         */
        fun toggleInfoPanel(binding : TrafficBinding) {
            if (binding.earthConstraintData.visibility == View.GONE) {
                binding.earthConstraintData.visibility = View.VISIBLE
                binding.arrow.setImageResource(R.drawable.arrow_lowerr)
            } else {
                binding.earthConstraintData.visibility =View.GONE
                binding.arrow.setImageResource(R.drawable.arrow_upperr)
            }
        }
    }

    /**
     * Set in onCreate and handed to several click listeners, so it must not be read before
     * onCreate runs.
     */
    lateinit var trafficBinding: TrafficBinding

    lateinit var trafficViewModel: TrafficViewModel
    /**
     * Null until onStart assigns it, so any code that reads it earlier sees no client.
     */
    private var locationClient: FusedLocationProviderClient? = null

    /**
     * Holds at most one dialog at a time. fetchPlaces replaces it and dismissProgress closes it.
     */
    private var progressDialog: ProgressDialog? = null

    private var isInitialLoad = true
    /**
     * A single list reused by every fetch. Each response clears it, so a list that an earlier
     * callback received is emptied and refilled by the next request.
     */
    private val nearByPlaces = ArrayList<NearByPlace>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trafficBinding = TrafficBinding.inflate(layoutInflater)
        setContentView(trafficBinding.root)

        trafficViewModel = ViewModelProvider(this)[TrafficViewModel::class.java]

        trafficBinding.mapView.getMapboxMap()
            .loadStyleUri("mapbox://styles/mapbox/streets-v11")

        // The puck is configured in two steps: these settings turn on the component and its pulse,
        // and the assignment below sets the images and the zoom-based scale.
        val locationComponentPlugin = trafficBinding.mapView.location
        // Enable the location component.
        locationComponentPlugin.updateSettings {
            enabled = true
            pulsingEnabled = true
        }

        locationComponentPlugin.locationPuck = LocationPuck2D(
            topImage = AppCompatResources.getDrawable(
                this@TrafficActivity,
                R.drawable.mapbox_user_icon,
            ),
            bearingImage = AppCompatResources.getDrawable(
                this@TrafficActivity,
                R.drawable.mapbox_user_bearing_icon,
            ),
            shadowImage = AppCompatResources.getDrawable(
                this@TrafficActivity,
                R.drawable.mapbox_user_stroke_icon,
            ),
            scaleExpression = interpolate {
                // The scale is linear in zoom, from 0.6 at zoom 0 to 1.0 at zoom 20. At zoom 10,
                // for example, the puck is drawn at 0.8 of its size.
                linear()
                zoom()
                stop {
                    literal(0.0)
                    literal(0.6)
                }
                stop {
                    literal(20.0)
                    literal(1.0)
                }
            }.toJson()
        )

        // The bearing image follows the device heading rather than the direction of travel.
        trafficBinding.mapView.location2.puckBearingSource = PuckBearingSource.HEADING


        lifecycleScope.launch(Dispatchers.Main) {
            // The field is copied into a local so the null check and the call see the same value.
            // If the client is still null here, no last location is requested.
            val client = locationClient
            if (client != null) {
                // Either fine or coarse permission is enough. Without either, the lastLocation
                // call is skipped rather than risking a SecurityException.
                if (ContextCompat.checkSelfPermission(this@TrafficActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this@TrafficActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    client.lastLocation.addOnSuccessListener(LastLocationListener(1, trafficViewModel, trafficBinding.mapView))
                }
            }
        }

        // Each handler is a separate listener object given this activity or the binding and an
        // integer selector. The same listener class is reused with different selectors for
        // different views.
        trafficBinding.titlee.setOnClickListener(TrafficBackOrPanelClickListener(this, 0))
        trafficBinding.view.setOnClickListener(SearchOrBackClickListener(this, 9))
        trafficBinding.arrow.setOnClickListener(TrafficBackOrPanelClickListener(this, 1))
        trafficBinding.twod.setOnClickListener(Traffic3dOrTerrainClickListener(this, trafficBinding))
        trafficBinding.shareAddress.setOnClickListener(TrafficAirportSearchOrShareClickListener(this, 1))
        trafficBinding.street.setOnClickListener(TrafficStreetViewClickListener(0, trafficBinding, this))
        trafficBinding.traffic.setOnClickListener(TrafficToggleClickListener(2, trafficBinding, this))
        trafficBinding.satellite.setOnClickListener(MapClickListener(2, trafficBinding, this))
        trafficBinding.hybrid.setOnClickListener(HybridStyleClickListener(3, trafficBinding, this))
        trafficBinding.normal.setOnClickListener(StreetsStyleClickListener(4, trafficBinding, this))

        trafficBinding.terrain.setOnClickListener(Traffic3dOrTerrainClickListener(trafficBinding, this))
        trafficBinding.airport.setOnClickListener(TrafficAirportSearchOrShareClickListener(this, 0))

        trafficBinding.atm.setOnClickListener(AtmSearchOrBackClickListener(this, 7))
        trafficBinding.food.setOnClickListener(ActionClickListener(this, 9))
        trafficBinding.shop.setOnClickListener(ShopSearchClickListener(this, 7))

        // mapCenter may be null, and then nothing is observed. Its value is also the centre that
        // fetchPlaces uses for the search box.
        trafficViewModel.mapCenter?.observe(this, TrafficObserver(this, 9))

    }

    override fun onStart() {
        super.onStart()
        // Created here and not in onCreate, so the client is rebuilt each time the activity
        // starts.
        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Delivers the places for a category to the callback exactly once on every path: the cache
     * hit, the error, each response branch and a parse exception. The progress dialog is dismissed
     * before each callback call.
     */
    fun fetchPlaces(category: String, callback: (ArrayList<NearByPlace>) -> Unit) {
        // No dialog is created while finishing, which leaves progressDialog null or pointing at an
        // earlier dialog. An earlier dialog still showing is closed before it is replaced.
        if (! this.isFinishing) {
            dismissProgress()
            progressDialog = ProgressDialog(this)
            progressDialog?.setMessage("Fetching $category ....")
            progressDialog?.show()
        }


        if (PlaceCache.isCached(category)) {
            val cachedAt = PlaceCache.getTimestamp(category)!!
            // abs makes a timestamp in the future count as elapsed time too. Integer division
            // truncates, so an entry cached 299 000 ms ago gives 4 and is served, while one cached
            // 300 000 ms ago gives 5 and is fetched again.
            val minutesSinceCached = abs(cachedAt.time - Date().time) / 60000
            Log.e("MyApplicationSubclass", "isDiffernceLessThen5Min: $minutesSinceCached")
            if (minutesSinceCached < 5)
            {
                // The cached places are copied into a new list, so the callback cannot change what
                // PlaceCache holds.
                val tempNearBy = ArrayList<NearByPlace>()
                tempNearBy.addAll(PlaceCache.getCachedPlaces(category))

                dismissProgress()
                callback(tempNearBy)
                return
            }
        }

        // Mapbox expects the bbox as minLon,minLat,maxLon,maxLat. This box is ±7.2 degrees around
        // the map's centre, the user's location (0,0 until the first fix).
        val centre = trafficViewModel.mapCenter?.value
        val latitude = centre?.latitude() ?: 0.0
        val longitude = centre?.longitude() ?: 0.0
        val bbox = buildString {
            Log.e("TAG", "bbox: $longitude\n$latitude")
            // With a centre at latitude 10 and longitude 20, the string comes out as roughly
            // 12.8,2.8,27.2,17.2.
            append(longitude - 7.199999999999999)
            append(",")
            append(latitude - 7.199999999999999)
            append(",")
            append(longitude + 7.199999999999999)
            append(",")
            append(latitude + 7.199999999999999)
        }

        val query = "&access_token=YOUR_MAPBOX_ACCESS_TOKEN"
        val apiUrl =
            "https://api.mapbox.com/search/searchbox/v1/category/$category?limit=10&bbox=${bbox}$query"

        // The access token is left out of the log.
        Log.e("MyApplicationSubclass", "getData: url:${apiUrl.removeSuffix(query)}")
        val requestBuilder = AndroidNetworking.get(apiUrl)
        // Tagging with the activity groups this request under it within AndroidNetworking. HIGH
        // priority is set before build, because the built request reads these settings.
        requestBuilder.setTag(this@TrafficActivity)
        requestBuilder.setPriority(Priority.HIGH)

        requestBuilder.build().getAsObject(CategoryFeatureCollection::class.java, object : ParsedRequestListener<CategoryFeatureCollection> {
            // Nothing is cached on failure, and the callback gets nearByPlaces emptied, not the
            // places of the last response.
            override fun onError(anError: ANError) {
                Log.e("MyApplicationSubclass", "onError: ${anError.message}")
                Log.e("MyApplicationSubclass", "onError: ${anError.localizedMessage}")
                Log.e("MyApplicationSubclass", "onError: ${anError.errorDetail}")
                nearByPlaces.clear()
                dismissProgress()
                callback(nearByPlaces)
            }

            override fun onResponse(data: CategoryFeatureCollection) {
                // Cleared first so that results from an earlier request never mix with this one.
                nearByPlaces.clear()
                try {
                    // A null or empty features list is saved to the cache as an empty list for the
                    // category, and the callback then gets an empty list.
                    if (data.features == null) {
                        nearByPlaces.clear()
                        nearByPlaces.addAll(ArrayList())
                        PlaceCache.savePlaces(category, nearByPlaces)
                        dismissProgress()
                        Log.e("MyApplicationSubclass", "onResponse: data.features == null")
                        callback(nearByPlaces)
                    } else if (! data.features.isEmpty()) {
                        val list = data.features
                        list.forEach {
                            val name = it.properties.name
                            val lat = it.properties.coordinates.latitude.toDouble()
                            val lng = it.properties.coordinates.longitude.toDouble()
                            val place = NearByPlace(latitude = lat, longitude = lng, name = name)
                            nearByPlaces.add(place)
                            // Saved after every added place, so the cache holds the growing list
                            // and ends with all places from the response.
                            PlaceCache.savePlaces(category, nearByPlaces)
                        }

                        dismissProgress()
                        callback(nearByPlaces)
                        Log.e("MyApplicationSubclass", "onResponse: data returned")
                    } else {
                        nearByPlaces.clear()
                        nearByPlaces.addAll(ArrayList())
                        PlaceCache.savePlaces(category, nearByPlaces)
                        dismissProgress()
                        Log.e("MyApplicationSubclass", "onResponse: data.features.isEmpty()")
                        callback(nearByPlaces)
                    }
                } catch (ex: Exception) {
                    // Any exception while reading a feature, such as a coordinate that does not
                    // parse as a double, drops every place from this response. The category is
                    // then cached as empty and the callback gets an empty list.
                    nearByPlaces.clear()
                    nearByPlaces.addAll(ArrayList())
                    PlaceCache.savePlaces(category, nearByPlaces)
                    dismissProgress()
                    callback(nearByPlaces)
                    Log.e("MyApplicationSubclass", "onResponse: E ${ex.message}")
                }

            }
        })
    }

    /**
     * The list is copied into the shared PlaceCache.places before the list screen starts, because
     * that screen does not receive the places through the Intent.
     */
    fun openPlaceList(context: Context, nearByPlaceList: ArrayList<NearByPlace>) {
        val placeCache = PlaceCache.places
        placeCache.clear()
        placeCache.addAll(nearByPlaceList)

        startActivity(Intent(context, NearByPlaceListActivity::class.java))
    }

    fun onAirPortClick(view: View) {
        fetchPlaces("airport") {
            // An empty result opens NoDataFoundActivity. Any other result goes to openPlaceList
            // with the application context.
            if (it.size == DEFAULT_CODE) startActivity(
                Intent(
                    TedPermissionProvider.context,
                    NoDataFoundActivity::class.java
                )
            ) else openPlaceList(applicationContext, it)
        }
    }

    fun onAtmClick(view: View) {
        // Follows the same routing as the airport handler, but for the atm category.
        fetchPlaces("atm") {
            if (it.size == DEFAULT_CODE) startActivity(
                Intent(
                    TedPermissionProvider.context,
                    NoDataFoundActivity::class.java
                )
            ) else openPlaceList(applicationContext, it)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The activity's lifecycle calls are passed on to the MapView so the map can release its
        // resources.
        trafficBinding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        trafficBinding.mapView.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        trafficBinding.mapView.onStop()
    }

    private fun dismissProgress() {
        // Checks for a dialog that exists and is still showing, so that dismissing a dialog that
        // was never created or is already closed is a no-op.
        if (progressDialog != null && progressDialog !!.isShowing) progressDialog?.dismiss()
    }

}
