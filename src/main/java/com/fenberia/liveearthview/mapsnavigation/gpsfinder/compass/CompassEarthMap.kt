/*
 * Shows a compass and a map marking the current position. Accelerometer and magnetometer events go
 * to MySensorEventListener, which updates the needle and the two text views itself. The map and
 * the position arrive asynchronously and in either order. latlngg keeps the latest position so
 * that onMapReady can draw it if the position came first, and UpdateLocation does nothing while
 * the map is null. Sensors are registered in onCreate and again in onResume, and unregistered in
 * onPause. The banner is built the same way as on the airport screen.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.compass

import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.LocationInterface
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class CompassEarthMap : AppCompatActivity(), OnMapReadyCallback, LocationInterface {
    /**
     * Latest reported position, kept so that onMapReady can draw it if the position arrived before
     * the map.
     */
    var latlngg: LatLng? = null
    /**
     * Null until onMapReady, and UpdateLocation skips drawing until then.
     */
    var googlemap: GoogleMap? = null
    private lateinit var adContainerView: FrameLayout
    private var adView: AdView? = null
    lateinit var sensorManager: SensorManager
    lateinit var accelerometer: Sensor
    /**
     * Assigned only when the device reports a magnetic field sensor, and left uninitialized
     * otherwise.
     */
    lateinit var magFieldSensor: Sensor
    lateinit var eListener: SensorEventListener
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var location: Location
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compass_layout)
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()


        prefs = getSharedPreferences("gps", MODE_PRIVATE)
        editor = prefs.edit()
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady, which the Maps SDK calls on the main thread.
        mapFragment.getMapAsync(this)

        //location
        location = Location(this, this)
        // Location was given this activity both as its context and as the LocationInterface, so
        // new positions come back through getNewLatLng.
        location.initPermission()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The listener is given the manager and the needle, degree and magnetic views, and updates
        // them on each reading.
        eListener = MySensorEventListener(
            sensorManager, findViewById<ImageView>(R.id.needle),
            findViewById<TextView>(R.id.degree),
            findViewById<TextView>(R.id.magnetic),
        )


        try {
            // Checked first because getDefaultSensor returns null when the sensor is missing, and
            // any exception during registration is silently ignored.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                magFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                sensorManager.registerListener(
                    eListener,
                    magFieldSensor,
                    SensorManager.SENSOR_DELAY_GAME
                )


            }
        } catch (e: Exception) {
        }
        // SENSOR_DELAY_GAME gives a faster event rate than the default, which keeps the needle
        // responsive.
        sensorManager.registerListener(
            eListener,
            accelerometer, SensorManager.SENSOR_DELAY_GAME
        )


    }


    override fun onResume() {
        super.onResume()

        // Registers again after onPause removed the listener from all its sensors.
        sensorManager.registerListener(
            eListener,
            accelerometer, SensorManager.SENSOR_DELAY_GAME
        )
        try {
            // If the sensor exists but magFieldSensor was never set, reading the field throws, the
            // catch swallows the error and only the accelerometer stays active.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                sensorManager.registerListener(
                    eListener,
                    magFieldSensor, SensorManager.SENSOR_DELAY_GAME
                )
            }
        } catch (e: Exception) {
        }


    }

    override fun onPause() {
        super.onPause()
        // Removes this listener from every sensor it was registered with, so no readings arrive
        // while the screen is paused.
        sensorManager.unregisterListener(
            eListener
        )
    }

    private fun loadBanner() {
        adView = AdView(this)
        adView!!.adUnitId = resources.getString(R.string.banner_home_footer)
        adContainerView.removeAllViews()
        adContainerView.addView(adView)
        val adSize: AdSize = getAdSize()
        adView!!.setAdSize(adSize)

        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container is usually not laid out yet in onCreate, so a width of 0 leads to the
        // fallback below.
        var adWidthPixels = adContainerView!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Pixels divided by density gives dp: for example, 720 px at density 2.0 gives 360 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onBackPressed() {
        finish()
    }

    fun Finish(view: View) {
        finish()
    }


    override fun getNewLatLng(latLng: LatLng) {
        // Stored before drawing so the position survives until the map exists.
        latlngg = latLng
        UpdateLocation(latLng)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googlemap = googleMap
        // Draws a position that was received before the map was ready.
        if (latlngg != null)
            UpdateLocation(latlngg!!)

    }

    fun UpdateLocation(latLng: LatLng) {
        if (googlemap != null) {
            // Clearing the map first keeps only one marker on it.
            googlemap!!.clear()
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            markerOptions.title("Current Position")
            googlemap!!.addMarker(markerOptions)
            // Jumps straight to zoom level 16 centred on the position, without animation.
            googlemap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))

        }
    }

    override fun onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }


}
