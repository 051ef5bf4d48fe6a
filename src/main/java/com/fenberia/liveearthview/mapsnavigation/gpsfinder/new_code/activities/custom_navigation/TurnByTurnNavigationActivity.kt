/*
 * Runs a turn-by-turn navigation screen on a Mapbox map, from the current location to a
 * destination passed in the intent extras. onCreate loads the map style, asks for location
 * permission and then for location updates, and schedules callAPI to run every five seconds. Each
 * callAPI run requests a route from the Mapbox Directions API, parses it with Gson into
 * mapBoxResponse, and hands it to drawRoute. drawRoute draws the line and the destination marker,
 * then calls checkAndUpdateBanner, which shows and speaks the voice instruction for the step the
 * user has reached. The step list, the step and instruction indexes and the segment start are
 * shared between these methods, and onDestroy stops the repeating task, the location updates and
 * the speech engine.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ads.AdHelper
import callbacks.BearingChangedListener
import callbacks.LastLocationSuccessListener
import callbacks.LocationPermissionHelper
import callbacks.LocationUpdateCallback
import callbacks.PositionChangedListener
import callbacks.RouteStyleLoadedCallback
import callbacks.TurnByTurnStyleLoadedCallback
import callbacks.TtsInitListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import databinding.TurnByTurnBinding
import directions.MapBoxResponse
import directions.StepEntry
import directions.StepInstruction
import geo.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import routing.RouteUtils
import tracking.CurrentLocation
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

/**
 * Depends on CurrentLocation holding the latest position. The route, the range check and the
 * banner matching all read it rather than a position stored here.
 */
class TurnByTurnNavigationActivity : AppCompatActivity() {

    private lateinit var style: Style
    /**
     * Assigned in each successful directions response before drawRoute runs; drawRoute reads
     * routes[0] from it.
     */
    private lateinit var mapBoxResponse: MapBoxResponse
    /**
     * Index into steps of the step last matched by checkAndUpdateBanner; -1 until one is matched.
     * Only a change of this index triggers a new announcement.
     */
    private var lastStep: Int = -1
    private lateinit var locationHelper: LocationPermissionHelper
    private val tag = TurnByTurnNavigationActivity::class.java.simpleName
    lateinit var binding: TurnByTurnBinding
    /**
     * Polyline for the drawn route, cleared and rebuilt on every drawRoute call.
     */
    val points = ArrayList<Point>()
    var textToSpeech: TextToSpeech? = null
    private val layerIdCovered = "layer-id-covered"
    private val sourceIdCovered = "source-id-covered"
    /**
     * Fixed ids for the route line's GeoJSON source and line layer, so every redraw builds them
     * under the same names.
     */
    private val layerIdToCover = "layer-id-to-cover"
    private val sourceIdToCover = "source-id-to-cover"
    private lateinit var runnable: Runnable
    /**
     * Bound to the main looper, so the repeating callAPI runnable runs on the UI thread and may
     * touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis: Long = 5000
    /**
     * Inserted as is into the directions URL path. Only "cycling" and "walking" get their own
     * icon; every other value shows the driving icon.
     */
    var profile = "driving"
    private var srcLat = "0.0"
    private var srcLng = "0.0"
    private var destLat = "0.0"
    private var destLng = "0.0"
    /**
     * Metres, as returned by the directions API; formatDistance divides by 1000 to show km.
     */
    private var totalDistance: Double = 0.0
    private var distanceTraveled: Double = 0.0
    /**
     * Always recomputed as totalDistance minus distanceTraveled before it is shown.
     */
    private var remainingDistance: Double = 0.0
    /**
     * Steps of the first leg of the first route in the latest response.
     */
    private var steps = ArrayList<StepEntry>()
    /**
     * Voice instructions of the currently matched step; stepIndex points into this list.
     */
    private var stepInstructions = ArrayList<StepInstruction>()
    private var stepIndex = 0
    /**
     * Gates all speech. Persisted under "shouldPlayMusic" in the "TurnByTurnNavigation"
     * preferences.
     */
    var shouldPlayMusic = true

    private var progressMeters: Double = -1.0
    /**
     * Position recorded when a new step is matched. Leaving the area around it advances stepIndex.
     */
    private var segmentStartLat: Double = 0.0
    private var segmentStartLng: Double = 0.0
    /**
     * Map styles cycled by the style button. styleUrl is the one reloaded by zoomInOnMarker and
     * drawRoute.
     */
    val styles = arrayListOf("mapbox://styles/mapbox/traffic-day-v2", "mapbox://styles/mapbox/traffic-night-v2","mapbox://styles/mapbox/satellite-v9", "mapbox://styles/mapbox/outdoors-v11", "mapbox://styles/mapbox/satellite-streets-v11","mapbox://styles/mapbox/streets-v11")
    var stylePosition = 0
    var styleUrl = styles[stylePosition]
    /** Receives the location updates; onDestroy removes it. */
    private val locationCallback = LocationUpdateCallback(this)

    /**
     * The binding must be inflated first, because every view access and listener below goes
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TurnByTurnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdHelper.loadBanner(this, binding.adLayout)

        // A one-time snapshot of CurrentLocation. The source label, the first route point and
        // animateToDestination all use it.
        srcLat = CurrentLocation.latitude.toString()
        srcLng = CurrentLocation.longitude.toString()
        // The default of true means speech is on until the user mutes it.
        val sharedMusic = applicationContext.getSharedPreferences("TurnByTurnNavigation", MODE_PRIVATE)
        shouldPlayMusic = sharedMusic.getBoolean("shouldPlayMusic",true)
        updateMusicIcon()
        // Each tap flips the flag, swaps the icon and saves the new value. Muting also stops any
        // speech in progress.
        binding.ivSoundNoSound.setOnClickListener {
            shouldPlayMusic = !shouldPlayMusic
            if (shouldPlayMusic) {
                shouldPlayMusic = true
                updateMusicIcon()
                val sharedPreferenceMusic = applicationContext.getSharedPreferences("TurnByTurnNavigation", MODE_PRIVATE)
                val editorMusic = sharedPreferenceMusic.edit()
                editorMusic.putBoolean("shouldPlayMusic", true)
                editorMusic.apply()
            } else {
                shouldPlayMusic = false
                updateMusicIcon()
                textToSpeech?.stop()
                val sharedPreferenceMusic = applicationContext.getSharedPreferences("TurnByTurnNavigation", MODE_PRIVATE)
                val editorMusic = sharedPreferenceMusic.edit()
                editorMusic.putBoolean("shouldPlayMusic", false)
                editorMusic.apply()
                textToSpeech?.stop()
            }
        }
        val defaultLanguage = Locale.US
        // The language is set once the engine has started; before that the engine ignores it.
        textToSpeech = TextToSpeech(this, TtsInitListener { textToSpeech?.language = defaultLanguage })
        // A TextView only runs a marquee while it is selected, so these labels are selected up
        // front.
        binding.tvBanner1.isSelected = true
        binding.tvSrc.isSelected = true
        binding.tvDest.isSelected = true
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The first style load goes through TurnByTurnStyleLoadedCallback with index 0.
        binding.mapViewEarth.mapboxMap?.loadStyleUri(
            styleUrl,
            TurnByTurnStyleLoadedCallback(this, 0),
        )
        // Missing extras fall back to "0.0". Later steps then route to and geocode that point.
        destLat = intent.extras?.getString("destLat", "0.0") ?: "0.0"
        destLng = intent.extras?.getString("destLng", "0.0") ?: "0.0"
        profile = intent.extras?.getString("profile", profile) ?: profile
        when (profile) {
            "cycling" -> {
                binding.ivProfile.setImageResource(R.drawable.ic_icon_cycling)
            }

            "walking" -> {
                binding.ivProfile.setImageResource(R.drawable.ic_icon_walking)
            }

            else -> {
                binding.ivProfile.setImageResource(R.drawable.ic_icon_driving)
            }
        }

        // Shows the user's location puck with a pulsing ring.
        binding.mapViewEarth.location?.updateSettings {
            enabled = true
            pulsingEnabled = true
        }

        binding.ivReRequest.setOnClickListener {
            zoomInOnMarker()
        }

        binding.ivMapStyle.setOnClickListener {

            // Wraps around the list: from the last style (position 5 of 6) the next tap goes back
            // to position 0.
            if (stylePosition + 1 < styles.size) {
                stylePosition += 1
            } else {
                stylePosition = 0
            }
            styleUrl = styles[stylePosition]
            // zoomInOnMarker reloads styleUrl, which is how the newly picked style appears.
            zoomInOnMarker()
        }
        // Eases the camera to the source point captured in onCreate.
        binding.ivNav.setOnClickListener {
            animateToDestination(binding.mapViewEarth)
        }

        binding.clBanner.setOnClickListener {
            onBackPressed()
        }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // Permission results come back through onRequestPermissionsResult, so the helper's
        // callback may run later than this line.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@TurnByTurnNavigationActivity)
        // The helper runs this once a location permission is in place: at once when it already is,
        // or when the user grants it from the prompt. Either fine or coarse permission is enough.
        val callback = {
            zoomInOnMarker()
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // The last known location goes to LastLocationSuccessListener, then high-accuracy
                // updates are requested at a 100 ms interval. The null looper delivers them on the
                // calling thread, which is the main thread here.
                fusedLocationClient.lastLocation?.addOnSuccessListener(LastLocationSuccessListener(this, 0))
                val locationRequest = LocationRequest()
                locationRequest.setInterval(100)
                locationRequest.setFastestInterval(100)
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    null )
            }
        }
        // Initialize a LocationPermissionHelper
        locationHelper = LocationPermissionHelper(WeakReference(this))
        // Runs the callback now if permission is already granted; otherwise it runs after the
        // prompt.
        locationHelper.checkPermissions(callback)

        // The runnable reposts itself after each run, so callAPI runs every delayMillis (5 s)
        // until onDestroy removes it. The lateinit runnable is assigned before its first run.
        runnable = Runnable {
            callAPI(profile)
            // Post the runnable again if you want to repeat it periodically
            handler.postDelayed(runnable, delayMillis)
        }
        // The first run comes after one delay, not at once.
        handler.postDelayed(runnable, delayMillis) // Initial call

    }

    /**
     * Forwards the prompt's answer to the helper's permissions manager, which then runs or skips
     * the callback given to checkPermissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationHelper.permissionsManager.delegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each call refreshes both address labels and, when the destination is in range, fetches a new
     * route. Route results arrive through the networking callback, not as a return value.
     */
    private fun callAPI(profile: String) {

        // Geocoding blocks, so it runs on the IO dispatcher; the labels are set back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val geocoded = geocodeLatLng(LatLng(srcLat.toDouble(), srcLng.toDouble()))
            withContext(Dispatchers.Main) {
                binding.tvSrc.text = geocoded
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            val geocoded = geocodeLatLng(LatLng(destLat.toDouble(), destLng.toDouble()))
            withContext(Dispatchers.Main) {
                binding.tvDest.text = geocoded
            }
        }

            // RouteUtils.isWithinRange decides whether a route is requested at all. Otherwise a
            // toast is shown on every five-second tick.
            if (RouteUtils.isWithinRange(destLat.toDouble(), destLng.toDouble(), CurrentLocation.latitude, CurrentLocation.longitude)) {
                val lat = CurrentLocation.latitude
                val lng = CurrentLocation.longitude
                Log.e("TAG", "callAPI: $lat,$lng")

                // Coordinates go in lng,lat order; %2C is a URL-encoded comma and %3B a semicolon
                // separating the two waypoints. The query asks for GeoJSON geometry, the full
                // overview, steps, and banner and voice instructions, which drawRoute and
                // checkAndUpdateBanner read.
                val url =  "https://api.mapbox.com/directions/v5/mapbox/${profile}/${lng}%2C${lat}%3B${destLng}%2C" +
                        "${destLat}?alternatives=false&banner_instructions=true&geometries=geojson&language=en&overview=full&roundabout_exits=true&steps=true&voice_instructions=true&voice_units=imperial&access_token=YOUR_MAPBOX_ACCESS_TOKEN"
                AndroidNetworking.get(url)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {

                    // A missing route, leg or step list makes a !! throw here. The catch logs it
                    // and skips drawRoute for this round.
                    override fun onResponse(response: JSONObject?) {
                        try {
                            mapBoxResponse =
                                Gson().fromJson(response.toString(), MapBoxResponse::class.java)

                            Log.e("TAG0", "onResponse: ${mapBoxResponse.routes?.get(0)?.legs?.get(0)?.steps!!.size}")
                            steps = mapBoxResponse.routes?.get(0)?.legs?.get(0)?.steps!!
                            // The API gives seconds; they are truncated and turned into ms. For
                            // example, 754.3 s becomes 754000 ms, which formatTime shows as "12m".
                            val duration = mapBoxResponse.routes?.get(0)?.duration!!.toLong() * 1000
                            Log.e(tag, "draw: $duration")
                            val formattedTime = formatTime(duration)
                            totalDistance = mapBoxResponse.routes?.get(0)!!.distance!!
                            // Each new route resets progress, so the remaining distance shown
                            // equals the route's total distance.
                            distanceTraveled = 0.0
                            remainingDistance = totalDistance - distanceTraveled
                            binding.tvDistance.text = "(${formatDistance(remainingDistance)})"
                            binding.tvDuration.text = formattedTime

                            if (::mapBoxResponse.isInitialized) {
                                drawRoute()
                            }
                        } catch (exp: Exception) {
                            Log.e("TAG1", "onResponse: $exp")
                        }
                    }

                    // Only logged; the next scheduled tick tries again.
                    override fun onError(anError: ANError?) {
                        Log.e("TAG2", "Error: ${anError?.errorDetail}")
                    }
                })
            } else {
                Toast.makeText(
                    applicationContext,
                    "Destination is too much away can't create route",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Reads CurrentLocation, matches it against step end points, and updates the banner and
     * speech. Called once per drawRoute, so once per successful route response.
     */
    private fun checkAndUpdateBanner() {
        val currentLat = CurrentLocation.latitude
        val currentLng = CurrentLocation.longitude

        // Calculate the remaining distance
        remainingDistance = totalDistance - distanceTraveled

        // Update the banner with remaining distance
        binding.tvDistance.text = "(${formatDistance(remainingDistance)})"

        // Stops at the first step whose end point is near the current position. lastStep starts at
        // -1 (none announced yet), so reaching step 0 is announced too.
        for (i in steps.indices) {
            // A step's geometry is its own line; its last coordinate is where the step ends.
            val stepEndPoint = steps[i].geometry!!.coordinates
            // GeoJSON positions are [lng, lat], so the longitude comes first.
            val stepLng = stepEndPoint[stepEndPoint.size - 1][0].toDouble()
            val stepLat = stepEndPoint[stepEndPoint.size - 1][1].toDouble()

            if (GeoUtils.isNearby(currentLat, currentLng, stepLat, stepLng)) {
                // The step's first banner instruction is shown first, then replaced below by its
                // voice announcement.
                val currentStep = steps[i].bannerInstructions[0].primary!!.text
                Log.e(tag, "checkAndUpdateBanner: last position is =$lastStep and current step =$currentStep")

                // Only a newly matched step resets the voice list and announces. Matching the same
                // step again just keeps lastStep.
                if (lastStep != i) {
                    binding.tvBanner1.text = currentStep
                    stepInstructions = steps[i].voiceInstructions
                    stepIndex = 0
                    segmentStartLat = currentLat
                    segmentStartLng = currentLng

                    // Splits at the first period: "Turn left. Then continue." shows "Turn left"
                    // and " Then continue.". With no period, both lines show the whole text.
                    val instructionText = stepInstructions[stepIndex].announcement
                    val splitPart1 = instructionText?.let { it.substringBefore(".", it) }
                    val splitPart2 = instructionText?.let { it.substringAfter(".", it) }
                    binding.tvBanner1.text = splitPart1
                    binding.tvBanner2.text = splitPart2
                    if (shouldPlayMusic) {
                        // Speaks only when the engine is idle, so an instruction that arrives
                        // during speech is dropped rather than queued. QUEUE_FLUSH replaces
                        // anything pending.
                        if (textToSpeech != null && !textToSpeech!!.isSpeaking) {
                            textToSpeech!!.speak(instructionText, TextToSpeech.QUEUE_FLUSH, null, null)
                        }
                    }
                }
                lastStep = i
                break
            }
        }

        // Update progress within the current step: the next voice instruction once the user has left
        // the segment start
        if (!GeoUtils.isNearby(currentLat, currentLng, segmentStartLat, segmentStartLng)) {
            // Each call made while away from the segment start moves one instruction on. Past the
            // end of the list, nothing is shown or spoken.
            stepIndex++
            if (stepIndex < stepInstructions.size) {
                val instructionText = stepInstructions[stepIndex].announcement
                binding.tvBanner1.text = instructionText
                val splitPart1 = instructionText?.let { it.substringBefore(".", it) }
                val splitPart2 = instructionText?.let { it.substringAfter(".", it) }
                binding.tvBanner1.text = splitPart1
                binding.tvBanner2.text = splitPart2
                if (shouldPlayMusic) {
                    if (textToSpeech != null && !textToSpeech!!.isSpeaking) {
                        textToSpeech!!.speak(instructionText, TextToSpeech.QUEUE_FLUSH, null, null)
                    }
                }
            }
        }
    }

    /**
     * Builds the route line from the source point plus every route coordinate, reloads the style
     * with that line, fills the banner, places the destination marker and frames both ends. Any
     * exception inside is caught and ignored.
     */
    private fun drawRoute() {
        points.clear()
        try {
            // The source point goes first so the line starts at the position captured in onCreate.
            points.add(Point.fromLngLat(srcLng.toDouble(), srcLat.toDouble()))
            val coordinates = mapBoxResponse.routes!![0].geometry?.coordinates
            if (coordinates != null && coordinates.size > 0) {
                for (i in 0 until coordinates.size) {
                    // Route coordinates are GeoJSON [lng, lat] pairs, which matches
                    // Point.fromLngLat's order.
                    points.add(
                        Point.fromLngLat(
                            mapBoxResponse.routes!![0].geometry!!.coordinates[i][0],
                            mapBoxResponse.routes!![0].geometry!!.coordinates[i][1]
                        )
                    )
                }
                val touchPoint = points[0]!!
                val featureCollection: FeatureCollection = FeatureCollection.fromFeatures(
                    listOf(Feature.fromGeometry(LineString.fromLngLats(points)))
                )
                val source = GeoJsonSource.Builder(sourceIdToCover).featureCollection(featureCollection).build()
                val layer = LineLayer(layerIdToCover, sourceIdToCover).lineWidth(10.0).lineCap(LineCap.ROUND).lineJoin(
                        LineJoin.ROUND).lineColor(ContextCompat.getColor(applicationContext, R.color.colormain))
                // The style is reloaded, and the source and layer go to RouteStyleLoadedCallback
                // along with it.
                binding.mapViewEarth.mapboxMap?.loadStyleUri(styleUrl, RouteStyleLoadedCallback(this, source, layer))
                // The banner starts on the first step's first announcement, split at the first
                // period. checkAndUpdateBanner may then replace it.
                val stepText = mapBoxResponse.routes?.get(0)?.legs?.get(0)?.steps?.get(0)?.voiceInstructions?.get(0)?.announcement
                val splitPart1 = stepText?.let { it.substringBefore(".", it) }
                val splitPart2 = stepText?.let { it.substringAfter(".", it) }
                binding.tvBanner1.text = splitPart1
                binding.tvBanner2.text = splitPart2
                checkAndUpdateBanner()
            }
            // The !! throws if the drawable is missing; the surrounding catch then skips the
            // marker and the camera move.
            val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_icon_marker)!!
            // Clears every annotation of the shared manager before adding one, so at most one
            // destination marker is left.
            val onBitmapReady: (Bitmap) -> Unit = { bitmap ->
                val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                    .withPoint(Point.fromLngLat(destLng.toDouble(), destLat.toDouble()))
                    // Specify the bitmap you assigned to the point annotation
                    .withIconImage(bitmap)
                pointAnnotationManager.deleteAll()
                pointAnnotationManager.create(pointAnnotationOptions)
            }
            // A BitmapDrawable is placed right away from its own bitmap. Any drawable is also
            // rendered into a bitmap below, which replaces it.
            if (drawable is BitmapDrawable) {
                onBitmapReady(drawable.bitmap)
            }
            // Render the marker drawable into a 128x128 bitmap off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // Any drawable type can be drawn this way. The 128x128 ARGB_8888 bitmap replaces
                // the quick BitmapDrawable marker when it is ready.
                val bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                withContext(Dispatchers.Main) {
                    onBitmapReady(bitmap)
                }
            }

            // Frames the live position and the destination, not the source snapshot.
            fitBounds(LatLng(CurrentLocation.latitude, CurrentLocation.longitude),LatLng(destLat.toDouble(), destLng.toDouble()))
        } catch (ex: Exception) {
        }
    }

    /**
     * Sets zoom 14 at once, then reloads the current style with RecenterStyleLoadedCallback. This
     * runs after permission, on the re-request button and after a style switch.
     */
    private fun zoomInOnMarker() {
        // Set the camera options for the zoom
        val cameraOptions = CameraOptions.Builder()
            .zoom(14.0) // Set your desired zoom level
            .build()

        binding.mapViewEarth.mapboxMap?.setCamera(cameraOptions)

        binding.mapViewEarth.mapboxMap?.loadStyleUri(
            styleUrl,
            com.mapbox.maps.RecenterStyleLoadedCallback(this, 3)
            )
    }
    /**
     * Centres the camera on the spherical midpoint of the two points at a fixed zoom of 12.1,
     * easing over 1500 ms. Insets are top 150, left 10, bottom 150, right 10.
     */
    private fun fitBounds(point1: LatLng, point2: LatLng) {
        val builder = LatLngBounds.Builder().include(point1).include(point2)
        val bounds = builder.build()
        val padding = EdgeInsets(150.0, 10.0, 150.0, 10.0) // Adjust the padding if needed
        val cameraPosition = CameraOptions.Builder()
            .padding(padding).zoom(12.1).center(calculateCenterPoint(point1, point2)).build()

        val mapAnimationOptions = MapAnimationOptions.Builder().duration(1500L).build()
        binding.mapViewEarth.mapboxMap?.let {
            it.easeTo(cameraPosition, mapAnimationOptions)
        }
    }
    /**
     * Spherical midpoint: the second point's direction is rotated relative to the first longitude,
     * added to the first point, and turned back into an angle. For (0°,0°) and (0°,90°):
     * centerX=0, centerY=1, centerZ=0, so lng = atan2(1,1) = 45° and lat = 0°.
     */
    private fun calculateCenterPoint(point1: LatLng, point2: LatLng): Point {
        val latitude1 = Math.toRadians(point1.latitude)
        val longitude1 = Math.toRadians(point1.longitude)
        val latitude2 = Math.toRadians(point2.latitude)
        val longitude2 = Math.toRadians(point2.longitude)

        val centerX = Math.cos(latitude2) * Math.cos(longitude2 - longitude1)
        val centerY = Math.cos(latitude2) * Math.sin(longitude2 - longitude1)
        val centerZ = Math.sin(latitude1) + Math.sin(latitude2)

        val centerLongitude = longitude1 + Math.atan2(centerY, Math.cos(latitude1) + centerX)
        val centerLatitude = Math.atan2(
            centerZ,
            Math.sqrt((Math.cos(latitude1) + centerX) * (Math.cos(latitude1) + centerX) + centerY * centerY)
        )

        // Radians go back to degrees, and Point takes longitude first.
        return Point.fromLngLat(Math.toDegrees(centerLongitude), Math.toDegrees(centerLatitude))
    }
    /**
     * Both take the activity and are removed in onDestroy and when a pan begins.
     */
    private val bearingListener = BearingChangedListener(this)
    private val positionListener = PositionChangedListener(this)
    /** One manager for the destination marker, which each redrawn route replaces. */
    private val pointAnnotationManager by lazy { binding.mapViewEarth.annotations.createPointAnnotationManager() }

    /**
     * At the start of a pan, it detaches the position and bearing listeners and then itself. Later
     * pans therefore do not pass through it.
     */
    private val moveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            binding.mapViewEarth.location?.removeOnIndicatorPositionChangedListener(positionListener)
            binding.mapViewEarth.location?.removeOnIndicatorBearingChangedListener(bearingListener)
            binding.mapViewEarth.gestures?.removeOnMoveListener(this)
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the gesture unconsumed, so the map still moves.
            return false
        }
        override fun onMoveEnd(detector: MoveGestureDetector) {
        }
    }

    /**
     * Metres to km with two decimals: 12345.0 gives "12.35 km". String.format uses the default
     * locale, so the separator may be a comma.
     */
    private fun formatDistance(distance: Double): String {
        val distanceInKm = distance / 1000
        return "${String.format("%.2f", distanceInKm)} km"
    }

    /**
     * Shows hours and minutes only. For example, 3725000 ms gives hour 1 and min 2, so "01h 02m".
     * A duration under one minute gives an empty string.
     */
    private fun formatTime(timeInMillis: Long): String {
        var timeInSeconds = timeInMillis / 1000
        val sec = timeInSeconds % 60
        val min = (timeInMillis / (60 * 1000)) % 60
        val hour = timeInMillis / (60 * 60 * 1000)
        val timeBuilder = StringBuilder()
        if (hour > 0) {
            timeBuilder.append(String.format("%02dh ", hour))
        }
        if (min > 0) {
            timeBuilder.append(String.format("%02dm", min))
        }
        return timeBuilder.toString()
    }
    /**
     * Returns the first address line from the platform Geocoder. If there is no result it falls
     * back to "Latitude:… Longitude …", and on an exception to the "Latitude: … & Longitude: …"
     * form. getFromLocation blocks, so callers run it on IO.
     */
    private suspend fun geocodeLatLng(latLng: LatLng): String {
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        var fullAddress = "Latitude:$latitude Longitude $longitude"
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                fullAddress = address.getAddressLine(0) ?: "Latitude:$latitude Longitude $longitude"

            }
        } catch (exp: Exception) {
            fullAddress = "Latitude: $latitude & Longitude: $longitude"
        }
        return fullAddress
    }

    /**
     * The speech engine is stopped and shut down before super. Listener, handler and location
     * cleanup follows, and failures there are swallowed so the MapView is still destroyed last.
     */
    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
        try {
            binding.mapViewEarth.location?.removeOnIndicatorBearingChangedListener(bearingListener)
            binding.mapViewEarth.location?.removeOnIndicatorPositionChangedListener(positionListener)
            binding.mapViewEarth.gestures?.removeOnMoveListener(moveListener)
            // Guards the lateinit runnable, which is unset if onCreate did not reach its
            // assignment.
            if (::runnable.isInitialized) {
                handler.removeCallbacks(runnable)
            }
            // Removes the same callback instance passed to requestLocationUpdates, which is why it
            // is a field.
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback)
        } catch (exp: Exception) {

        }
        binding.mapViewEarth?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards the low-memory signal to the MapView.
        binding.mapViewEarth?.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        // Forwards the stop event to the MapView.
        binding.mapViewEarth?.onStop()
    }

    /**
     * Glide runs with the application context, so the icon load is not tied to this activity's
     * lifecycle.
     */
    private fun updateMusicIcon() {
        if (shouldPlayMusic) {
            Glide.with(applicationContext).load(R.drawable.ic_icon_unmute).into(binding.ivSoundNoSound)
        } else {
            Glide.with(applicationContext).load(R.drawable.ic_icon_mute).into(binding.ivSoundNoSound)
        }
    }
    /**
     * Eases over 1500 ms to the source point captured in onCreate at zoom 18. The 500 top inset
     * shows that point below the view's middle.
     */
    private fun animateToDestination(mapView: MapView) {
        val animationOptions = MapAnimationOptions.Builder()
            .duration(1500L) // Adjust the duration as needed
            .build()
        mapView.camera.easeTo(
            CameraOptions.Builder()
                .center(Point.fromLngLat(srcLng.toDouble(), srcLat.toDouble()))
                .zoom(18.0)
                .padding(EdgeInsets(500.0, 0.0, 0.0, 0.0))
                .build(),
            animationOptions
        )
    }
}
