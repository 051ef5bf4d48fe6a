/*
 * Shows a compass screen with a map. onCreate inflates the layout through its binding, loads a map
 * style and shows a banner. One second later it asks the location client for the last known
 * location and hands the result to a LastLocationListener, together with the needle and the map
 * view. A CompassListener gets accelerometer readings, and magnetic field readings when the device
 * has that sensor, and is given the needle and two text views found through findCachedView.
 * onPause unregisters that listener and onResume registers it again, while onStop, onDestroy and
 * onLowMemory are passed on to the map view.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.compass

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.databinding.CompassLayoutBinding
import ads.AdHelper
import sensors.CompassListener
import viewmodels.LastLocationListener
import viewmodels.LocationViewModel
import java.util.HashMap

class CompassEarthMap : AppCompatActivity() {

    lateinit var binding: CompassLayoutBinding

    /**
     * Assigned in onStart, not onCreate; only the delayed task posted in onCreate reads it.
     */
    lateinit var locationClient: FusedLocationProviderClient
    lateinit var locationViewModel: LocationViewModel

    lateinit var sensorManager: SensorManager

    lateinit var adPlaceholder: FrameLayout

    var accelerometer: Sensor? = null
    /**
     * Filled lazily by findCachedView and stays null until the first lookup.
     */
    var cachedViews: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompassLayoutBinding.bind(layoutInflater.inflate(R.layout.compass_layout, null, false))
        setContentView(binding.getRoot())
        AdHelper.showEarthBanner(this, binding.adLayout)

        binding.mapViewCompass.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")

        adPlaceholder = findViewById(R.id.fl_adplaceholder)

        //getting view model instance
        locationViewModel =
            ViewModelProvider(this).get(LocationViewModel::class.java)

        // Nothing in this class dismisses this dialog.
        locationViewModel.showProgressDialog(this, "Fetching Location...")
        // Runs on the main thread one second later, by which time onStart has assigned the
        // lateinit locationClient; reading it earlier would throw.
        Handler().postDelayed(
            {
                val client = locationClient
                // the last location is only requested when a location permission is granted
                if (ContextCompat.checkSelfPermission(
                        this@CompassEarthMap,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        this@CompassEarthMap,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    client.lastLocation.addOnSuccessListener(
                        LastLocationListener(locationViewModel, this@CompassEarthMap, binding.needle, binding.mapViewCompass)
                    )
                }

            }, 1000L
        )

        val backBtn: ImageView = findViewById(R.id.backBtn)
        backBtn.setOnClickListener {
            finish()
        }

        val sharedPreference = this.getSharedPreferences("gps", MODE_PRIVATE)
        val editor = sharedPreference.edit()

        val systemService = getSystemService(SENSOR_SERVICE)
        // If the sensor service is missing, no listener is registered and sensorManager stays
        // uninitialised; the try blocks in onPause and onResume then catch the access error.
        if (systemService != null) {
            sensorManager = systemService as SensorManager
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            compassListener =
                CompassListener(
                    sensorManager,
                    findCachedView(R.id.needle) as ImageView?,
                    findCachedView(R.id.degree) as TextView?,
                    findCachedView(R.id.magnetic) as TextView?
                )
            try {
                // The magnetic sensor is optional: without it only the accelerometer feeds the
                // listener and magneticSensor stays null.
                if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                    magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                    sensorManager.registerListener(compassListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME)
                }
            } catch (e: Exception) {
            }
            sensorManager.registerListener(compassListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        }


    }

    override fun onStart() {
        super.onStart()
        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    var magneticSensor: Sensor? = null
    var compassListener: CompassListener? = null

    fun Finish(view: View) {
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapViewCompass.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapViewCompass.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Unregistering with only the listener removes it from every sensor it was registered
            // for, so accelerometer and magnetic readings both stop while paused.
            sensorManager.unregisterListener(compassListener)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            (getSystemService(SENSOR_SERVICE) as SensorManager).registerListener(compassListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                sensorManager.registerListener(compassListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME)
            }
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        binding.mapViewCompass.onStop()
    }


    /**
     * Looks a view up once and serves repeats from cachedViews. The first call for R.id.needle
     * runs findViewById and stores the view, and a second call returns the stored one. A null
     * result is stored as well, but get then returns null, so that lookup runs again on the next
     * call.
     */
    fun findCachedView(resId: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!!.get(resId)
        if (view != null) {
            return view
        }
        view = findViewById(resId)
        cachedViews!![resId] = view
        return view
    }

}
