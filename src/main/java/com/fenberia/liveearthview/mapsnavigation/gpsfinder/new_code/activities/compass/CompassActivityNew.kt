/*
 * Runs a compass screen. onCreate inflates the layout, makes sure every required view exists,
 * builds the binding, and passes the needle, degree and magnetic views to a CompassListener. That
 * listener receives accelerometer and magnetic-field events. Sensor registration follows the
 * lifecycle: registered in onCreate and onResume, removed in onPause, so no readings arrive while
 * the screen is paused. A location view model starts a fetch when the screen is created, and a
 * placeholder frame becomes visible one second later.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.compass

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import databinding.ActivityCompassNewBinding
import sensors.CompassListener
import viewmodels.LocationViewModel
import views.ViewLookup

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class CompassActivityNew : AppCompatActivity() {
    private lateinit var sensorManager: SensorManager
    private lateinit var accelerometer: Sensor
    /**
     * Assigned only when the device reports a magnetic field sensor; onResume repeats that same
     * check before reading it, so this lateinit is never read unassigned.
     */
    private lateinit var magFieldSensor: Sensor
    /**
     * Shared by onCreate, onPause and onResume; unregistering this one listener removes its
     * accelerometer and magnetic field registrations together.
     */
    private lateinit var compassListener: CompassListener
    private var locationClient: FusedLocationProviderClient? = null
    private var adPlaceholder: FrameLayout? = null
    private var viewModel: LocationViewModel? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var compassLayoutBinding: ActivityCompassNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_compass_new, null, false)

        // A lookup yields null when the id is absent, and the nullable casts keep that null so the
        // check below can report it.
        val adLayout = ViewLookup.findChildViewById(root, R.id.adLayout) as LinearLayout?
        val adLayout1 = ViewLookup.findChildViewById(root, R.id.adLayout1) as RelativeLayout?
        val backBtn = ViewLookup.findChildViewById(root, R.id.backBtn) as ImageView?
        val degree = ViewLookup.findChildViewById(root, R.id.degree) as TextView?
        val frameLayoutCompass = ViewLookup.findChildViewById(root, R.id.frameLayoutCompass) as FrameLayout?
        val magnetic = ViewLookup.findChildViewById(root, R.id.magnetic) as TextView?
        val needle = ViewLookup.findChildViewById(root, R.id.needle) as ImageView?
        val toolbar = ViewLookup.findChildViewById(root, R.id.toolbar) as RelativeLayout?

        if (adLayout == null || adLayout1 == null || backBtn == null || degree == null || frameLayoutCompass == null || magnetic == null || needle == null || toolbar == null) {
            // Report the first required view that is missing
            val missingId = when {
                // Branches follow the same order as the condition above, so the first null wins;
                // if degree and needle are both missing, degree is reported.
                adLayout == null -> R.id.adLayout
                adLayout1 == null -> R.id.adLayout1
                backBtn == null -> R.id.backBtn
                degree == null -> R.id.degree
                frameLayoutCompass == null -> R.id.frameLayoutCompass
                magnetic == null -> R.id.magnetic
                needle == null -> R.id.needle
                else -> R.id.toolbar
            }
            // Throwing here stops onCreate before setContentView, so the screen never shows with a
            // view missing.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        // Only five views go into the binding; the two ad containers and the toolbar just have to
        // exist.
        compassLayoutBinding = ActivityCompassNewBinding(root as ConstraintLayout, backBtn, degree, frameLayoutCompass, magnetic, needle)
        // Must come before the findViewById calls below, which search the content view set here.
        setContentView(root)

        adPlaceholder = findViewById(R.id.fl_adplaceholder)

        // The provider scopes the view model to this activity, so it is kept across configuration
        // changes instead of being recreated.
        viewModel = ViewModelProviders.of(this).get(LocationViewModel::class.java)
        viewModel?.fetchLocation(this, "Fetching Location...")

        // Posted on the main looper, so the visibility change runs on the UI thread 1000 ms after
        // creation.
        Handler(Looper.getMainLooper()).postDelayed({
            adPlaceholder?.visibility = View.VISIBLE
        }, 1000)

        val backButton = findViewById<ImageView>(R.id.backBtn)

        compassLayoutBinding.backBtn.setOnClickListener { finish() }

        val sharedReferences: SharedPreferences = getSharedPreferences("gps", MODE_PRIVATE)
        val editor = sharedReferences.edit()

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        compassListener = CompassListener(sensorManager, compassLayoutBinding.needle, compassLayoutBinding.degree, compassLayoutBinding.magnetic)
        // Only the magnetic field registration is inside the try; a failure there is swallowed and
        // the accelerometer is still registered below.
        try {
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                magFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                sensorManager.registerListener(compassListener, magFieldSensor, SensorManager.SENSOR_DELAY_GAME)
            }
        } catch (e: Exception) {
            // Registration failures are ignored
        }
        sensorManager.registerListener(compassListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onStart() {
        super.onStart()
        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Closes the screen; its single View parameter gives it the shape of a click handler.
     */
    fun Finish(view: View) {
        finish()
    }

    /**
     * Finishes directly instead of calling the superclass.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor callbacks while paused, so the listener does not update the views
        // off-screen.
        sensorManager.unregisterListener(compassListener)
    }

    override fun onResume() {
        super.onResume()
        // A local lookup of the sensor service that shadows the field; the magnetic registration
        // below uses the field instead.
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(compassListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        try {
            if (this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                this.sensorManager.registerListener(compassListener, magFieldSensor, SensorManager.SENSOR_DELAY_GAME)
            }
        } catch (e: Exception) {
            // Registration failures are ignored
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
