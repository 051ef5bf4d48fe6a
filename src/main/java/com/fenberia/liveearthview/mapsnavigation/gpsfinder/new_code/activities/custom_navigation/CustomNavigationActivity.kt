/*
 * Shows a Mapbox map with a route from the user's position to a destination passed in the intent
 * extras, along with the travel time for driving, walking or cycling. onCreate inflates the
 * binding and resolves both ends to address labels on IO coroutines. It also loads the map style
 * and, once location permission is held, starts high-accuracy location updates. requestRoute
 * fetches one route from the Directions API and parses it with Gson into mapBoxResponse. It then
 * fills the distance and duration labels and calls drawRoute, which seeds routePoints and hands
 * the geometry and marker bitmap to background tasks. A single loading dialog is shared by the
 * request and draw steps, and lifecycle overrides forward to the MapView.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import callbacks.BearingChangedListener
import callbacks.LastLocationSuccessListener
import callbacks.LocationPermissionHelper
import callbacks.LocationUpdateCallback
import callbacks.MarkerBitmapCallback
import callbacks.MarkerIconLoader
import callbacks.PositionChangedListener
import callbacks.RouteDrawingTask
import callbacks.StyleLoadedCallback
import callbacks.TrafficStyleLoadedCallback
import ads.AdHelper
import databinding.ActivityCustomNavigationBinding
import directions.MapBoxResponse
import handlers.MapStyleClickListener
import listeners.WifiSettingsOrBackClickListener
import listeners.CyclingClickListener
import listeners.DrivingClickListener
import listeners.WalkingClickListener
import tasks.LocationSuccessListener
import tracking.CurrentLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

class CustomNavigationActivity : AppCompatActivity() {


    //binding
    private var binding: ActivityCustomNavigationBinding? = null

    //route response
    private var mapBoxResponse: MapBoxResponse? = null

    //taskRunning
    private var loadingDialog: Dialog? = null

    //permissions
    private var locationPermissionHelper: LocationPermissionHelper? = null

    //Route Drawing
    var travelMode = "driving"
    /**
     * Rebuilt by drawRoute for each response: it is cleared, then seeded with the source point
     * from sourceLat and sourceLng before the route coordinates go to RouteDrawingTask.
     */
    private val routePoints = ArrayList<Point>()
    /** Holds the destination marker's one annotation manager, so each drawn route replaces the marker. */
    private val markerCallback by lazy { MarkerBitmapCallback(this) }

    //Location
    private var destLat = "0.0"
    private var destLng = "0.0"
    private var sourceLat = "0.0"
    private var sourceLng = "0.0"
    /**
     * setSource joins this job, so the label it resolves for a real fix is written after the label
     * onCreate resolves from CurrentLocation, never before.
     */
    private var sourceLabelJob: Job? = null
    /**
     * Assigned twice in onCreate. onDestroy removes locationCallback through the second client,
     * which is the one the updates are requested on.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /** Receives the location updates; onDestroy removes it. */
    private val locationCallback = LocationUpdateCallback(this)

    //cons
    private val logTag = CustomNavigationActivity::class.java.simpleName


    private val layerIdToCover = "layer-id-to-cover"
    private val sourceIdToCover = "source-id-to-cover"

    /**
     * Indexed by stylePosition. currentStyleUri is read from this list once, when the activity is
     * constructed, so with DEFAULT_POSITION 0 the first style loaded is traffic-day-v2.
     */
    private val mapStyles = arrayListOf(
        "mapbox://styles/mapbox/traffic-day-v2",
        "mapbox://styles/mapbox/traffic-night-v2",
        "mapbox://styles/mapbox/satellite-v9",
        "mapbox://styles/mapbox/outdoors-v11",
        "mapbox://styles/mapbox/satellite-streets-v11",
        "mapbox://styles/mapbox/streets-v11"
    )

    private var stylePosition = DEFAULT_POSITION
    private var currentStyleUri = mapStyles[stylePosition]
    /**
     * onDestroy and moveListener detach these listeners by identity, so each must stay the same
     * instance for the activity's life; both are vals for that reason.
     */
    private val bearingListener: BearingChangedListener = BearingChangedListener()
    private val positionListener: PositionChangedListener = PositionChangedListener(this)
    /**
     * On the start of a pan it detaches the position and bearing listeners from the location
     * component and then itself, so it acts only once per attachment.
     */
    private val moveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            getBinding().mapViewEarth.location.removeOnIndicatorPositionChangedListener(
                positionListener
            )
            getBinding().mapViewEarth.location.removeOnIndicatorBearingChangedListener(
                bearingListener
            )
            // Removing itself here means later pans do not repeat the detaching until the listener
            // is added again.
            getBinding().mapViewEarth.gestures.removeOnMoveListener(this)
        }

        // Returning false leaves the move unconsumed, so the map still pans as usual.
        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {

        }
    }

    /**
     * showLocationDialog launches the system location settings through this launcher, and the
     * returned result goes to the LocationSettingsResultCallback given at registration.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //binding setup
        binding = ActivityCustomNavigationBinding.inflate(layoutInflater)
        // binding must be set before any getBinding call, because getBinding throws while binding
        // is null.
        setContentView(binding!!.root)

        //Ads
        AdHelper.loadAd(this, getBinding().adLayout)

        //Location
        try {
            // If this throws, fusedLocationClient stays null and the ?. call on the next line
            // skips the last-location request.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        } catch (e: Exception) {

        }
        fusedLocationClient?.lastLocation?.addOnSuccessListener(LastLocationSuccessListener(this))
        // Registered during onCreate because registerForActivityResult must be called before the
        // activity reaches STARTED; registering later throws.
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                com.mapbox.common.location.compat.LocationSettingsResultCallback(this, 4)
            )


        //dest latlng
        destLat = intent?.getExtras()?.getString("destLat", "0.0") ?: "0.0"
        // A missing intent, missing extras or missing key all fall back to "0.0", so the
        // destination then resolves to coordinates 0,0.
        destLng = intent?.getExtras()?.getString("destLng", "0.0") ?: "0.0"


        // Geocoder lookups block, so each address label is resolved on an IO coroutine and written
        // on the main thread. This one uses the CurrentLocation coordinates, not a fix obtained by
        // this activity.
        sourceLabelJob = CoroutineScope(Dispatchers.IO).launch {
            val src = resolveAddress(
                this@CustomNavigationActivity,
                LatLng(CurrentLocation.latitude, CurrentLocation.longitude)
            )

            withContext(Dispatchers.Main) {
                getBinding().tvSrc.text = src
            }
        }
        // The destination label resolves independently of the source label. When geocoding finds
        // no address line, resolveAddress returns coordinates instead, e.g. "Latitude:12.5
        // Longitude 77.1".
        CoroutineScope(Dispatchers.IO).launch {
            val dest = resolveAddress(
                this@CustomNavigationActivity,
                LatLng(destLat.toDouble(), destLng.toDouble())
            )

            withContext(Dispatchers.Main) {
                getBinding().tvDest.text = dest
            }
        }

        //map init
        getBinding().mapViewEarth.getMapboxMap()
            .loadStyleUri(currentStyleUri, StyleLoadedCallback(this, 0))

        getBinding().ivMapStyle.setOnClickListener(MapStyleClickListener(2, this, getBinding())
        )

        // The same traffic-day-v2 URI is loaded again here with TrafficStyleLoadedCallback, and
        // once more inside the permission block below with StyleLoadedCallback.
        getBinding().mapViewEarth
            .getMapboxMap().loadStyleUri(
                "mapbox://styles/mapbox/traffic-day-v2",
                TrafficStyleLoadedCallback()
            )

        // Turns on the location component with a pulsing indicator at the user's position.
        getBinding().mapViewEarth.location.updateSettings {
            enabled = true
            pulsingEnabled = true
        }

        getBinding().ivBack.setOnClickListener(WifiSettingsOrBackClickListener(this, 5)
        )

        //navigation btn
        getBinding().ivNav.setOnClickListener(
            com.mapbox.maps.plugin.compass.CloseOrNavigateClickListener(this, 6)
        )

        getBinding().clCycling.setOnClickListener(CyclingClickListener(this, 4))

        getBinding().clWalking.setOnClickListener(WalkingClickListener(this, 5))

        getBinding().clDriving.setOnClickListener(DrivingClickListener(this, 3))


        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager


        // This client replaces the one stored above. Updates are requested on it, and onDestroy
        // unregisters from it.
        val client = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient = client
        locationPermissionHelper =
            LocationPermissionHelper(WeakReference<Activity>(this@CustomNavigationActivity))
        // The lambda runs through the helper once permissions are in place (at once, or when the
        // user grants them from the prompt), loading the traffic-day style with StyleLoadedCallback
        // mode 1 and asking for the last location, which requests the route, and for updates.
        locationPermissionHelper?.checkPermissions {
            getBinding().mapViewEarth
                .getMapboxMap()
                .loadStyleUri(
                    "mapbox://styles/mapbox/traffic-day-v2",
                    StyleLoadedCallback(this, 1)
                )
            // Either fine or coarse permission is enough.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                client.lastLocation?.addOnSuccessListener(
                    LocationSuccessListener(this@CustomNavigationActivity, 2)
                )
                // Interval and fastest interval are both 100 ms, so high-accuracy fixes may arrive
                // up to ten times a second.
                val locationRequest = LocationRequest()
                locationRequest.setInterval(100)
                locationRequest.setFastestInterval(100)
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)


                // A null Looper means callbacks come on the calling thread's looper, which is the
                // main thread here.
                client.requestLocationUpdates(
                    locationRequest, locationCallback,
                    null
                )
            }
        }

    }


    /**
     * Results are forwarded so the helper can run the checkPermissions block after the user grants
     * access. locationPermissionHelper is set in onCreate, so the !! holds for any result that
     * arrives after it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationPermissionHelper!!.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }


    /** The last known fix, handed on by LastLocationSuccessListener, is the route's source; the start label shows it once onCreate's label is set. */
    fun setSource(location: Location) {
        sourceLat = location.latitude.toString()
        sourceLng = location.longitude.toString()
        CoroutineScope(Dispatchers.IO).launch {
            // Waiting for onCreate's label job makes the tvSrc text for this fix the one that
            // remains on screen.
            sourceLabelJob?.join()
            val src = resolveAddress(this@CustomNavigationActivity, LatLng(location.latitude, location.longitude))
            withContext(Dispatchers.Main) { getBinding().tvSrc.text = src }
        }
    }

    /**
     * Requests a route for the given profile from CurrentLocation to the stored destination.
     * travelMode keeps the last mode asked for. The loading dialog opened here is dismissed on the
     * failure paths below.
     */
    fun requestRoute(mode: String) {
        travelMode = mode
        showLoadingDialog()
        val lat = CurrentLocation.latitude
        val lng = CurrentLocation.longitude
        Log.e("TAG", "callAPI: $lat,$lng")
        // Coordinates go lng,lat, with %2C (comma) inside a pair and %3B (semicolon) between start
        // and end. Only one route is asked for (alternatives=false), with full GeoJSON geometry
        // and steps.
        val url =
            "https://api.mapbox.com/directions/v5/mapbox/$mode/${lng}%2C${lat}%3B${destLng}%2C$destLat?alternatives=false&banner_instructions=true&geometries=geojson&language=en&overview=full&roundabout_exits=true&steps=true&voice_instructions=true&voice_units=imperial&access_token=YOUR_MAPBOX_ACCESS_TOKEN"


        AndroidNetworking.get(url)
            .setPriority(Priority.HIGH)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    try {
                        // Any null or missing field in the !! chains below throws. The catch turns
                        // that into the "No Route found" toast and dismisses the dialog.
                        mapBoxResponse = Gson().fromJson(
                            response.toString(),
                            MapBoxResponse::class.java
                        )
                        Log.e(
                            "TAG0",
                            "onResponse: ${mapBoxResponse!!.routes?.get(0)?.legs?.get(0)?.steps!!.size}"
                        )
                        val steps =
                            mapBoxResponse!!.routes?.get(0)?.legs?.get(0)?.steps!!
                        // Durations arrive in seconds. toLong truncates and *1000 gives
                        // milliseconds for formatDuration, e.g. 3725.4 s becomes 3725000 ms and
                        // shows as "01h 02m".
                        val dur = mapBoxResponse!!.routes?.get(0)?.duration!!.toLong() * 1000
                        Log.e(logTag, "draw: $dur")
                        val duration = formatDuration(dur)
                        // distance is in metres, so 12345.6 m shows as "(12.35 km)".
                        getBinding().tvDistance.text =
                            "(${String.format("%.2f", (mapBoxResponse!!.routes?.get(0)!!.distance!! / 1000))}".plus(
                                " km"
                            ) + ")"
                        getBinding().tvDuration.text = duration
                        // Only the chosen mode's label gets the new duration and turns black. The
                        // other two turn light gray but keep any duration they showed before, and
                        // a mode outside these three changes no mode label.
                        when (mode) {
                            "walking" -> {

                                getBinding().tvWalking.text = duration


                                getBinding().tvCycling.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.lightgrayMap
                                    )
                                )
                                getBinding().tvDriving.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.lightgrayMap
                                    )
                                )
                                getBinding().tvWalking.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.black
                                    )
                                )

                            }

                            "cycling" -> {

                                getBinding().tvCycling.text = duration


                                getBinding().tvCycling.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.black
                                    )
                                )
                                getBinding().tvDriving.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.lightgrayMap
                                    )
                                )
                                getBinding().tvWalking.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.lightgrayMap
                                    )
                                )
                            }

                            "driving" -> {

                                getBinding().tvDriving.text = duration


                                getBinding().tvCycling.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.lightgrayMap
                                    )
                                )
                                getBinding().tvDriving.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.black
                                    )
                                )
                                getBinding().tvWalking.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.lightgrayMap
                                    )
                                )

                            }
                        }

                        // drawRoute runs only after every label is filled, and an exception thrown
                        // inside it also lands in the catch below.
                        drawRoute()
                    } catch (e: Exception) {
                        Log.e("TAG1", "onResponse: $e")
                        Toast.makeText(
                            applicationContext,
                            "No Route found  for your destination",
                            Toast.LENGTH_SHORT
                        ).show()
                        dismissLoadingDialog()
                    }
                }

                // Network and HTTP failures end the same way as parse failures: a toast, then the
                // loading dialog is dismissed.
                override fun onError(anError: ANError?) {
                    Log.e("TAG2", "Error: ${anError?.errorCode}")
                    Toast.makeText(
                        applicationContext,
                        "No Route found  for your destination",
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissLoadingDialog()
                }
            })
    }


    /**
     * Uses the first route of mapBoxResponse. It seeds routePoints with the source, passes the
     * GeoJSON coordinates to RouteDrawingTask on an IO coroutine and prepares the destination
     * marker bitmap. A null response, null geometry or any exception dismisses the loading dialog.
     */
    private fun drawRoute() {
        // When called from requestRoute the dialog is already showing, so showLoadingDialog's
        // isShowing check makes this call change nothing.
        showLoadingDialog()
        Log.e(logTag, "draw: ")
        if (mapBoxResponse != null) {
            routePoints.clear()
            try {
                // The first point is the stored source fix, not the CurrentLocation start used in
                // the request URL. If setSource has not run yet, it is 0,0.
                routePoints.add(
                    Point.fromLngLat(
                        sourceLng.toDouble(),
                        sourceLat.toDouble()
                    )
                )
                val coordinates = mapBoxResponse!!.routes!![0].geometry?.coordinates
                if (coordinates != null) {
                    if (coordinates.size > 0) {
                        // RouteDrawingTask is constructed off the main thread with the coordinate
                        // list and this activity.
                        CoroutineScope(Dispatchers.IO).launch {
                            RouteDrawingTask(coordinates, this@CustomNavigationActivity)
                        }

                        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_icon_marker)!!
                        val callback = markerCallback
                        // A bitmap drawable hands its bitmap to the marker callback at once; other
                        // drawable kinds have no bitmap to take here. MarkerIconLoader then runs
                        // on IO for either kind, with a 128 by 128 size and the same callback.
                        if (drawable is BitmapDrawable) {
                            val bitmap = drawable.bitmap
                            callback.invoke(bitmap)
                        }
                        CoroutineScope(Dispatchers.IO).launch {

                            MarkerIconLoader(
                                drawable,
                                128,
                                128,
                                callback
                            )
                        }
                    }
                } else {
                    dismissLoadingDialog()
                }
            } catch (e: Exception) {
                dismissLoadingDialog()
            }
        } else {
            dismissLoadingDialog()
        }
    }


    /**
     * Blocking reverse geocode, so callers run it on Dispatchers.IO. It asks for one result and
     * returns that result's first address line.
     */
    private fun resolveAddress(context: Context, latLng: LatLng): String {
        val lat = latLng.latitude
        val lng = latLng.longitude
        try {
            val addresses =
                Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)
            if (addresses != null) {
                if (addresses.isNotEmpty()) {
                    val address = addresses[0].getAddressLine(0)
                    if (address != null) {
                        return address
                    }
                }
            }
            // No result or a null line gives "Latitude:<lat> Longitude <lng>". An exception from
            // Geocoder gives the differently worded "Latitude: <lat> & Longitude: <lng>" below.
            return "Latitude:$lat Longitude $lng"
        } catch (e: Exception) {
            return "Latitude: $lat & Longitude: $lng"
        }
    }

    /**
     * Builds a dialog from gps_loc_dialog that offers to open the system location settings. The
     * result of that screen comes back through permissionLauncher.
     */
    fun showLocationDialog() {
        val builder = AlertDialog.Builder(this@CustomNavigationActivity, R.style.CustomAlertDialog)

        val customLayout = LayoutInflater.from(this@CustomNavigationActivity)
            .inflate(R.layout.gps_loc_dialog, null)
        val btnEnableLoc = customLayout.findViewById<LinearLayout>(R.id.btnEnableLoc)
        val ivCross = customLayout.findViewById<ImageView>(R.id.iv_cross)


        builder.setView(customLayout)
        val dialog = builder.create()
        btnEnableLoc.setOnClickListener {
            dialog.dismiss()
            permissionLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        ivCross.setOnClickListener {
            dialog.dismiss()
        }
        // Not showing while the activity is finishing avoids adding a dialog window to an activity
        // that is being torn down.
        if (!dialog.isShowing && !isFinishing) {
            dialog.show()
        }
    }

    /**
     * Throws a NullPointerException if called while binding is null, that is, before onCreate
     * inflates it.
     */
    fun getBinding(): ActivityCustomNavigationBinding {
        return binding!!
    }

    /**
     * Valid only after requestRoute has parsed a response; before that, the !! throws.
     */
    fun getMapBoxResponse(): MapBoxResponse {
        return mapBoxResponse!!
    }

    /**
     * Creates one Dialog lazily and reuses it. Content, background and the non-cancelable flags
     * are applied each time it goes from hidden to shown, so back presses and outside taps cannot
     * close it while a route loads.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = Dialog(this@CustomNavigationActivity)
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.setContentView(R.layout.dialog_loading)
            loadingDialog!!.window!!
                .setBackgroundDrawableResource(R.drawable.shape_dialog)
            val textView = loadingDialog!!.findViewById<TextView>(R.id.tvText)
            textView.text = "Fetching and drawing route \nPlease wait ...."
            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.show()
        }
    }


    /**
     * Detaches the map listeners and stops location updates inside one try. An exception skips the
     * remaining removals, but MapView.onDestroy still runs after the try.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            getBinding().mapViewEarth.location.removeOnIndicatorBearingChangedListener(
                bearingListener
            )
            getBinding().mapViewEarth.location.removeOnIndicatorPositionChangedListener(
                positionListener
            )
            getBinding().mapViewEarth.gestures.removeOnMoveListener(
                moveListener
            )
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        } catch (e: Exception) {
        }
        getBinding().mapViewEarth.onDestroy()
    }

    /**
     * The MapView does not observe the activity here, so memory pressure and stop events are
     * forwarded to it by hand.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        getBinding().mapViewEarth.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        getBinding().mapViewEarth.onStop()
    }

    /**
     * Takes milliseconds and returns hours and minutes as zero-padded fields, dropping seconds.
     * For example, 3725000 gives "01h 02m", 3600000 gives "01h ", and anything under 60000,
     * including 0, gives an empty string.
     */
    private fun formatDuration(duration: Long): String {
        val durationInSeconds = duration / 1000
        val sec = durationInSeconds % 60
        val min = durationInSeconds / 60 % 60
        val hour = durationInSeconds / 3600

        val result = StringBuilder()
        if (hour > 0) {
            result.append(String.format("%02dh ", hour))
        }
        if (min > 0) {
            result.append(String.format("%02dm", min))
        }
        return result.toString()
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so any failure path
     * can call it without checks.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }


    companion object{
        /**
         * Starting index into mapStyles, which sets currentStyleUri when the activity is
         * constructed.
         */
        const val DEFAULT_POSITION = 0
    }


}
