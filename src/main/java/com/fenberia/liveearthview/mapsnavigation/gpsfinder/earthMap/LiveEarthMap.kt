/*
 * Shows a Google Map of the user's position with controls to change the map type, toggle traffic,
 * zoom, tilt the camera, open Street View or nearby searches in the Google Maps app, search a
 * place and pass coordinates to ShareAddressActivity. The position comes from one of three places:
 * a stored position in Mian_Activity when it is non-zero, raw GPS fixes that onLocationChanged
 * writes into currentlat/currentlong, or a fused fix. The fused fix is reached through
 * initLocation, then onConnected's settings check, then requestLocation once a
 * REQUEST_CHECK_SETTINGS result comes back RESULT_OK. Place searches return through
 * onActivityResult, which fills latitudeSearch/longitudeSearch, clears the map and moves the
 * shared markerOption there. The tilt and share clicks prefer those search coordinates whenever
 * both are non-zero. googleMap is assigned only in onMapReady, so map calls made earlier throw and
 * end in the catch blocks that wrap most handlers, which print the error and carry on.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap

import android.Manifest
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.main.Mian_Activity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.place.PlacesActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.savedaddress.ShareAddressActivity

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * The activity itself is the listener for raw GPS updates, every view click, GoogleApiClient
 * connection events and map readiness, so all of these callbacks share the fields below.
 */
class LiveEarthMap : AppCompatActivity(), LocationListener, View.OnClickListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    OnMapReadyCallback {
    /**
     * Assigned only in onMapReady. onViewClicked and onActivityResult check isInitialized before
     * touching it, while the other click branches rely on their catch blocks.
     */
    lateinit var googleMap: GoogleMap
    var markerOption = MarkerOptions()

    lateinit var zoomIn: ImageView

    lateinit var shop: ImageView
    lateinit var atm: ImageView

    lateinit var food: ImageView
    lateinit var airport: ImageView

    lateinit var zoomOut: ImageView
    lateinit var street_view_map: ImageView
    lateinit var search_location_map: CardView
    lateinit var current_location_map: ImageView
    lateinit var shareImageView: Button
    lateinit var shareAddressImage: ImageView
    lateinit var two_d_map: ImageView
    lateinit var image_normalmapview: ImageView
    lateinit var image_hybridmapview: ImageView
    lateinit var image_satellitemapview: ImageView
    lateinit var image_terrainmapview: ImageView
    lateinit var imag_traffic: ImageView

    private val PLACE_PICKER = 1212
    /**
     * The position last shown or chosen. onMapReady sets it from Mian_Activity, and the tilt and
     * share clicks overwrite it with the search coordinates. It is sent as the "lat"/"long"
     * extras, and stays 0.0 until something assigns it.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Coordinates of the last place search. Both being non-zero is the test for whether a search
     * exists, so a result such as lat 0.0, lng 32.5 counts as no search. findLocation's (0,0)
     * fallback leaves both at 0.0, and later clicks then fall back to other positions.
     */
    var latitudeSearch = 0.0
    var longitudeSearch = 0.0
    /**
     * Device position written by onLocationChanged or copied from Mian_Activity in onMapReady. The
     * current-location click re-centres on it only when both values are non-zero; otherwise it
     * starts the fused path.
     */
    var currentlat = 0.0
    var currentlong = 0.0

    lateinit var mLocationManager: LocationManager
    lateinit var relative_layout: RelativeLayout
    var adView: AdView? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Request code that onActivityResult compares; RESULT_OK for this code starts fused updates
     * through requestLocation.
     */
    val REQUEST_CHECK_SETTINGS: Int = 1
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Created in onConnected and passed to requestLocation, so requestLocation has to run after
     * onConnected has built it.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Assigned together with mFusedLocationClient in requestLocation. onDestroy removes updates
     * for whichever callback this field holds at that moment.
     */
    lateinit var locationCallback: LocationCallback
    /**
     * Place text shown in R.id.text, taken from a PlacePicker address or from PlacesActivity's
     * "placeName" extra.
     */
    private var city = ""


    /**
     * Sets up the layout, starts raw GPS updates, binds views and listeners, then asks for the
     * map. Map work waits for onMapReady, which getMapAsync calls later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the process-wide default handler, so uncaught exceptions on every thread go to
        // ExitOnUncaughtExceptionHandler from this point on, which hands them on to the handler it replaces.
        Thread.setDefaultUncaughtExceptionHandler(ExitOnUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
        setContentView(R.layout.live_earth_map_activity)
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Updates start only when fine location was already granted; no permission is requested
        // here, so without it currentlat/currentlong get no raw GPS values.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // A 1 ms minimum time and 0 m minimum distance deliver every GPS fix to
                // onLocationChanged, on the looper of the calling thread, which is the main thread
                // in onCreate.
                mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 1L, 0f,
                    this
                )
            } catch (e: SecurityException) {

            }
        }

        try {
            val deviceId =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            if (deviceId != null) {
                val bundle = Bundle();
                bundle.putString("item_name", "LiveEarthMapActivity")
            } else {
                val bundle = Bundle();
                bundle.putString("item_name", "LiveEarthMapActivity")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            // initviews must run before initlistiners, because every listener call reads a
            // lateinit view that initviews assigns; reversing the order throws before the map is
            // requested.
            initviews()
            initlistiners()

            // If R.id.map is missing or is not a SupportMapFragment, the cast throws and a catch
            // below handles it. onMapReady then never runs and googleMap stays unassigned.
            val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // These four views are bound after the try, so they still get listeners even when view
        // setup or map lookup above threw.
        food = findViewById(R.id.food)
        airport = findViewById(R.id.airport)
        atm = findViewById(R.id.atm)
        shop = findViewById(R.id.shop)

        food.setOnClickListener(this)
        atm.setOnClickListener(this)
        shop.setOnClickListener(this)
        airport.setOnClickListener(this)

    }

    // registers the click listeners of the views
    private fun initlistiners() {
        imag_traffic.setOnClickListener(this)
        image_terrainmapview.setOnClickListener(this)
        image_satellitemapview.setOnClickListener(this)
        image_hybridmapview.setOnClickListener(this)
        image_normalmapview.setOnClickListener(this)
        two_d_map.setOnClickListener(this)
        shareAddressImage.setOnClickListener(this)
        current_location_map.setOnClickListener(this)
        search_location_map.setOnClickListener(this)
        street_view_map.setOnClickListener(this)
        zoomIn.setOnClickListener(this)
        zoomOut.setOnClickListener(this)
        relative_layout.setOnClickListener(this)
        shareImageView.setOnClickListener(this)
    }

    /**
     * Each view's id is a key in onClick's when, so an id changed here or in the layout must also
     * change there. search_location_map maps to R.id.cv and shareImageView to R.id.shareImage.
     */
    private fun initviews() {
        relative_layout = findViewById(R.id.relative_layout)
        imag_traffic = findViewById(R.id.traffic)
        image_terrainmapview = findViewById(R.id.terrain)
        image_satellitemapview = findViewById(R.id.satellite)
        image_hybridmapview = findViewById(R.id.hybrid)
        image_normalmapview = findViewById(R.id.normal)
        two_d_map = findViewById(R.id.twod)
        shareAddressImage = findViewById(R.id.shareAddress)
        current_location_map = findViewById(R.id.current_location_map)
        search_location_map = findViewById(R.id.cv)
        street_view_map = findViewById(R.id.street)
        zoomOut = findViewById(R.id.zoomOut)
        zoomIn = findViewById(R.id.zoomIn)
        shareImageView = findViewById(R.id.shareImage)
    }

    /**
     * Mian_Activity.latitude/longitude both 0.0 means no stored position, so a fused fix is
     * requested instead. Its first fix centres the map and places the marker (CurrentLocationMarkerCallback).
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            this.googleMap = googleMap
            if (Mian_Activity.latitude == 0.0 && Mian_Activity.longitude == 0.0) {
                initLocation()
            } else {
                // Seeding currentlat/currentlong here lets the current-location click re-centre at
                // once, without waiting for a GPS fix.
                currentlat = Mian_Activity.latitude
                currentlong = Mian_Activity.longitude
                // markerOption is replaced here, or by the first fused fix; until then it is an empty one.
                // location() and onActivityResult reposition this same object.
                markerOption = MarkerOptions()
                latitude = Mian_Activity.latitude
                longitude = Mian_Activity.longitude
                markerOption.position(LatLng(latitude, longitude))
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
                googleMap.addMarker(markerOption)
                // The address is geocoded once, now, and the info window adapter keeps showing
                // that text until setInfoWindowMap is called again.
                setInfoWindowMap(getLocation(LatLng(latitude, longitude)))
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Dispatches on the clicked view's id; every id here is registered in onCreate or
     * initlistiners. Most map branches first collapse the sliding panel.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.food -> {
                // A geo URI with a q query; setPackage restricts the intent to the Google Maps
                // package, so no chooser appears. The ATM, shop and airport branches work the same
                // way with other queries.
                val uri = "geo:0,0?q=Resturants"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setPackage("com.google.android.apps.maps")
                v.context.startActivity(intent)
            }

            R.id.atm -> {
                val uri = "geo:0,0?q=ATM"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setPackage("com.google.android.apps.maps")
                v.context.startActivity(intent)
            }


            R.id.shop -> {
                val uri = "geo:0,0?q=shops"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setPackage("com.google.android.apps.maps")
                v.context.startActivity(intent)
            }

            R.id.airport -> {
                val uri = "geo:0,0?q=Airport"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setPackage("com.google.android.apps.maps")
                v.context.startActivity(intent)
            }

            // Toggles the traffic layer. istraffic mirrors googleMap.isTrafficEnabled, and
            // trafficimg is the on-screen marker that traffic is on.
            R.id.traffic -> {
                val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                try {
                    if (!istraffic) {
                        // If googleMap is unassigned this line throws before istraffic flips, so
                        // the flag and the layer stay in step.
                        googleMap.isTrafficEnabled = true
                        istraffic = true
                        val trafficimg = findViewById<ImageView>(R.id.trafficimg)
                        trafficimg.visibility = View.VISIBLE
                    } else if (istraffic) {
                        googleMap.isTrafficEnabled = false
                        istraffic = false
                        val trafficimg = findViewById<ImageView>(R.id.trafficimg)
                        trafficimg.visibility = View.GONE
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Both coordinates non-zero means a position is known, so the map only re-centres.
            // Otherwise, for example when no GPS fix came and Mian_Activity held 0.0, the fused
            // path is started.
            R.id.current_location_map -> {
                try {
                    if (currentlat != 0.0 && currentlong != 0.0) {
                        location()
                    } else {
                        initLocation()
                    }

                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.cv -> {
                try {
                    // PlacesActivity is opened with extra nav=earth under request code 1001.
                    // onActivityResult reads its "placeName" extra whenever data is non-null,
                    // whatever the result code.
                    startActivityForResult(
                        Intent(this, PlacesActivity::class.java)
                            .putExtra("nav", "earth"), 1001
                    )

                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.street -> {
                onViewClicked()
            }

            // Alternates between a flat view at zoom 15 and a tilted one (tilt 80, zoom 17,
            // bearing 0). flag starts true, so the first click tilts and sets it false, the second
            // goes flat and sets it true, and so on. The target is the search result if there is
            // one, else Mian_Activity's stored position.
            R.id.twod -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    if (latitudeSearch != 0.0 && longitudeSearch != 0.0) {
                        latitude = latitudeSearch
                        longitude = longitudeSearch

                        if (!flag) {
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(latitude, longitude),
                                    15f
                                )
                            )
                            flag = true
                        } else {
                            val oldPos = CameraPosition.Builder()
                                .target(LatLng(latitude, longitude))
                                .tilt(80f)
                                .zoom(17f)
                                .bearing(0f)
                                .build()
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(oldPos))
                            flag = false
                        }
                    } else if (!flag) {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    Mian_Activity.latitude,
                                    Mian_Activity.longitude
                                ), 15f
                            )
                        )
                        flag = true
                    } else {
                        val oldPos = CameraPosition.Builder()
                            .target(LatLng(Mian_Activity.latitude, Mian_Activity.longitude))
                            .tilt(80f)
                            .zoom(17f)
                            .bearing(0f)
                            .build()
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(oldPos))
                        flag = false
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.normal -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    // Only the base map type changes; the traffic layer and the markers are kept.
                    // The terrain, satellite and hybrid branches do the same with their own types.
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.terrain -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.satellite -> {
                val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                try {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.hybrid -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Both branches start ShareAddressActivity with the same "lat"/"long" double extras.
            // The only difference is that a search result, when present, is first copied into
            // latitude/longitude; otherwise their current values are sent.
            R.id.shareImage -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    if (latitudeSearch != 0.0 && longitudeSearch != 0.0) {
                        latitude = latitudeSearch
                        longitude = longitudeSearch
                        val intent: Intent =
                            Intent(this@LiveEarthMap, ShareAddressActivity::class.java)
                        intent.putExtra("lat", latitude)
                        intent.putExtra("long", longitude)
                        startActivity(intent)
                    } else {
                        val intent: Intent =
                            Intent(this@LiveEarthMap, ShareAddressActivity::class.java)
                        intent.putExtra("lat", latitude)
                        intent.putExtra("long", longitude)
                        startActivity(intent)
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same behaviour as the shareImage branch, bound to the shareAddress view.
            R.id.shareAddress -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    if (latitudeSearch != 0.0 && longitudeSearch != 0.0) {
                        latitude = latitudeSearch
                        longitude = longitudeSearch
                        val intent: Intent =
                            Intent(this@LiveEarthMap, ShareAddressActivity::class.java)
                        intent.putExtra("lat", latitude)
                        intent.putExtra("long", longitude)
                        startActivity(intent)
                    } else {
                        val intent: Intent =
                            Intent(this@LiveEarthMap, ShareAddressActivity::class.java)
                        intent.putExtra("lat", latitude)
                        intent.putExtra("long", longitude)
                        startActivity(intent)
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.zoomOut -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    // zoomOut moves one zoom level out; zoomIn below moves one level in. Both are
                    // animated from the current camera.
                    googleMap.animateCamera(CameraUpdateFactory.zoomOut())
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.zoomIn -> {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    googleMap.animateCamera(CameraUpdateFactory.zoomIn())
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }

    /**
     * true means the next 2D click tilts the camera; each 2D click flips it.
     */
    private var flag = true

    /**
     * Opens Street View at the camera's current target, not at the marker. Before the map is ready
     * nothing happens.
     */
    fun onViewClicked()

    {
        if (this::googleMap.isInitialized) {
            val cameraPosition = googleMap.getCameraPosition()
            center = cameraPosition.target
            openStreetView(this, center.latitude, center.longitude)
        }
    }

    /**
     * Last camera target handed to Street View; it is assigned only in onViewClicked.
     */
    lateinit var center: LatLng


    /**
     * Sets both a click listener and an info window adapter on the map, replacing earlier ones.
     * The adapter captures the address given here, so every marker's window shows that same text
     * until the next call.
     */
    fun setInfoWindowMap(address: String?) {

        googleMap.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {

                // The tapped marker's position is geocoded again; only the "No Location found"
                // outcome produces a toast, and any other result does nothing.
                val placeName = " Address of " + getLocation(
                    LatLng(
                        marker.position.latitude,
                        marker.position.longitude
                    )
                )

                // Matches the fallback string that getLocation returns when it finds no usable
                // address.
                if (placeName.endsWith("No Location found")) {
                    Toast.makeText(
                        this@LiveEarthMap,
                        "No address Found",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {

                // getInfoWindow returns a whole custom view, so the map uses it and does not fall
                // back to getInfoContents, which returns null.
                val v: View =
                    layoutInflater.inflate(R.layout.popup_layout_live_earth_map, null)
                val placeName = v.findViewById<TextView>(R.id.address_name_share)
                placeName.text = address

                return v
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
    }

    /**
     * Reverse-geocodes latLng, which must be non-null, into "featureName , subLocality". For
     * example, featureName "12" and subLocality "Midtown" give "12 , Midtown". Any other outcome
     * returns "No Location found": no result, a missing field, an IOException or
     * IllegalArgumentException, or no Geocoder on the device.
     */
    fun getLocation(latLng: LatLng?): String {
        var MyLocation = "No Location found"
        val geocoder: Geocoder
        var address: List<Address>?
        val addressLatlng: Address
        geocoder = Geocoder(this@LiveEarthMap, Locale.getDefault())

        if (Geocoder.isPresent()) {
            try {
                // getFromLocation is synchronous, so getLocation returns only after the lookup
                // ends; maxResults 1 asks for at most one Address.
                address = geocoder.getFromLocation(latLng?.latitude!!, latLng.longitude, 1)
                if (address.isNotEmpty()) {
                    addressLatlng = address[0]
                    // adminArea and countryName must be non-null too, although only featureName
                    // and subLocality appear in the result.
                    if (addressLatlng.featureName != null && addressLatlng.subLocality != null && addressLatlng.adminArea != null && addressLatlng.countryName != null) {
                        val currentLocation =
                            addressLatlng.featureName + " , " + addressLatlng.subLocality
                        MyLocation = currentLocation
                    } else {
                        return MyLocation
                    }
                } else {
                    return MyLocation
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

        } else {
            Toast.makeText(this@LiveEarthMap, "GPS not found", Toast.LENGTH_SHORT).show()
            MyLocation = "No Location found"
        }
        return MyLocation
    }



    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Stores the raw GPS fix for the current-location click. It does not move the camera or the
     * marker.
     */
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            currentlat = location.latitude;
            currentlong = location.longitude;
            Log.e("currentlatis", currentlat.toString())
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops the raw GPS updates started in onCreate and the fused ones requestLocation started.
        mLocationManager.removeUpdates(this)
        if (::mFusedLocationClient.isInitialized) mFusedLocationClient.removeLocationUpdates(locationCallback)
        mGoogleApiClient?.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // check is set to 1 by showNearBy. The first resume afterwards collapses the panel and
        // resets check, so the collapse happens only once.
        if (check == 1) {
            val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            check = 0
        }
    }






    companion object {

        /**
         * The uri parameter is used as a package name. The result is true only when that package
         * is installed and enabled; a missing package gives false through NameNotFoundException.
         */
        internal fun appInstalledOrNot(uri: String, context: Context): Boolean {
            val pm = context.packageManager
            var appInstalled = false
            appInstalled = try {
                pm.getApplicationInfo(uri, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

            return appInstalled
        }

        @JvmStatic
        fun openStreetView(context: Context, lat: Double, lng: Double) {
            // For example, lat 10.5 and lng -20.25 give "google.streetview:cbll=10.5,-20.25".
            val uri = "google.streetview:cbll=$lat,$lng"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            val isAppInstalled = appInstalledOrNot("com.google.android.apps.maps", context)
            // When the Maps app is missing or disabled the intent is never sent and no message is
            // shown.
            if (isAppInstalled) {
                intent.setPackage("com.google.android.apps.maps")
                context.startActivity(intent)
            }
        }
    }

    fun showNearBy(lattitude: Double, longitude: Double, keyword: String?) {
        try {
            // Makes the next onResume collapse the sliding panel.
            check = 1

        } catch (exx: Exception) {
            Toast.makeText(this@LiveEarthMap, "Not Found!", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Requires googleMap to be assigned. Each call adds another marker; earlier
     * ones stay until googleMap.clear() in a search result.
     */
    fun location() {

        markerOption.position(LatLng(currentlat, currentlong))
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentlat, currentlong), 15f))
        googleMap.addMarker(markerOption)
    }
    /**
     * Mirrors whether the traffic layer is on; it starts false to match the map's default.
     */
    private var istraffic = false
    /**
     * 1 means the next onResume collapses the panel; 0 means nothing is pending.
     */
    private var check: Int = 0

    /**
     * Suspension and failure are ignored, so in those cases no settings check runs and no fused
     * fix arrives.
     */
    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }



    /**
     * Provider state changes are ignored; currentlat/currentlong keep their last values.
     */
    override fun onProviderDisabled(provider: String?) {
    }

    override fun onProviderEnabled(provider: String?) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * Builds the GoogleApiClient only once and reuses it afterwards. connect on a client that is
     * already connected or connecting does nothing, so onConnected, which continues this path,
     * runs only for a fresh connection.
     */
    private fun initLocation() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
            if (mGoogleApiClient != null) {
                mGoogleApiClient?.connect();
            }
        } else if (mGoogleApiClient != null)
            mGoogleApiClient?.connect();
    }

    /**
     * Checks whether device settings allow the high-accuracy request built here. On a
     * REQUEST_CHECK_SETTINGS result of RESULT_OK, onActivityResult calls requestLocation with this
     * same locationRequest.
     */
    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // An interval of 0 asks for fixes as fast as the provider can deliver them.
        locationRequest?.interval = 0;
        val locationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!).setAlwaysShow(
                true
            )
        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient,
            locationSettingsRequest.build()
        )
        result.setResultCallback(MapLocationSettingsCallback(this))
    }

    /**
     * Needs locationRequest from onConnected. Callbacks run on the calling thread's looper, which
     * is the main thread when onActivityResult calls this. Each call replaces both fields with a
     * new client and callback.
     */
    fun requestLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = CurrentLocationMarkerCallback(this)
        mFusedLocationClient.requestLocationUpdates(
            locationRequest
        , locationCallback
        , Looper.myLooper())
    }



    /**
     * Three separate request-code checks follow: PLACE_PICKER, REQUEST_CHECK_SETTINGS and 1001
     * from PlacesActivity. Only the one whose code matches acts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
                PLACE_PICKER
            -> if (resultCode == RESULT_OK) {
                try {
                    val mLayout = findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                    // A picked place expands the panel; the other paths collapse it.
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
                    // getPlace yields null when the result holds no place, and then nothing below
                    // changes.
                    val place = PlacePicker.getPlace(this@LiveEarthMap, data)
                    if (place != null) {
                        latitudeSearch = place.getLatLng().latitude

                        longitudeSearch = place.getLatLng().longitude
                        city = place.address.toString()
                        markerOption.position(
                            LatLng(
                                latitudeSearch,
                                longitudeSearch
                            )
                        )
                        // A result that arrives before onMapReady updates only the coordinates and
                        // the text. clear() removes every earlier marker, including those left by
                        // location().
                        if (::googleMap.isInitialized) {
                            googleMap.clear()
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        latitudeSearch,
                                        longitudeSearch
                                    ), 15f
                                )
                            )

                            googleMap.addMarker(markerOption)
                            setInfoWindowMap(getLocation(LatLng(latitudeSearch, longitudeSearch)))
                        }
                        val textView = findViewById<TextView>(R.id.text)
                        textView.text = city
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                // RESULT_OK continues the fused path; RESULT_CANCELED only shows a toast, so no
                // fused fix follows.
                RESULT_OK -> requestLocation();
                RESULT_CANCELED -> Toast.makeText(
                    this@LiveEarthMap,
                    "Gps not enabled",
                    Toast.LENGTH_SHORT
                ).show();
            }
        }

        if (requestCode == 1001) {

            if (null != data) {

                // The place name returned by PlacesActivity is shown as is and then
                // forward-geocoded into coordinates.
                city = data.getStringExtra("placeName")

                val textView = findViewById<TextView>(R.id.text)
                textView.text = city

                val from = data.getStringExtra("placeName")
                val locationLatlng = findLocation(from)
                if (locationLatlng != null) {
                    latitudeSearch = locationLatlng.latitude
                    longitudeSearch = locationLatlng.longitude
                } else {
                    latitudeSearch = 0.0
                    longitudeSearch = 0.0
                }
                // When findLocation found nothing, both values are 0.0, so the marker and camera
                // go to (0,0) and later tilt and share clicks treat it as no search.
                markerOption.position(
                    LatLng(
                        latitudeSearch,
                        longitudeSearch
                    )
                )
                if (::googleMap.isInitialized) {
                    googleMap.clear()
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                latitudeSearch,
                                longitudeSearch
                            ), 15f
                        )
                    )

                    googleMap.addMarker(markerOption)
                    setInfoWindowMap(getLocation(LatLng(latitudeSearch, longitudeSearch)))
                }

            }
        }

    }


    /**
     * Forward-geocodes address to the first match, showing a progress dialog that is dismissed on
     * every path after it appears. A missing Geocoder, an IOException or any other exception gives
     * a toast and LatLng(0.0, 0.0). An empty result list makes the index at the return throw,
     * which leads to that same fallback.
     */
    private fun findLocation(address: String): LatLng {
        if (Geocoder.isPresent()) {

            val progressDialog = ProgressDialog(this@LiveEarthMap)
            progressDialog.setMessage("Please wait...")
            progressDialog.show()
            try {

                // maxResults 1 means at most one Address comes back; the synchronous call keeps
                // the dialog up until the lookup ends.
                val addressList2: List<Address>? = Geocoder(this@LiveEarthMap).getFromLocationName(address, 1)
                val addressLatlng: ArrayList<LatLng> = ArrayList(addressList2!!.size)

                for (i in addressList2.indices) {

                    addressLatlng.add(LatLng(addressList2[0].latitude, addressList2[0].longitude))
                }
                progressDialog.dismiss()
                return addressLatlng[0]
            } catch (e: IOException) {

                progressDialog.dismiss()
                e.printStackTrace()
                Toast.makeText(this@LiveEarthMap, "Could not find location", Toast.LENGTH_SHORT).show()

            } catch (e: Exception) {
                progressDialog.dismiss()
                Toast.makeText(this@LiveEarthMap, "Could not find location", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }

        } else {
            Toast.makeText(this@LiveEarthMap, "Could not find location", Toast.LENGTH_SHORT).show()
        }
        return LatLng(0.0,0.0)
    }
}
