package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacementserver.ReplacementServer
import java.time.Duration

/** Plays the device for the map and nearby screens: location permission and a GPS fix. */
fun placesDevice(lat: Double, lng: Double) {
    ReplacementServer.start()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    manager.setLocationEnabled(true)
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    })
}

/** Runs the main looper (the replacement server answers on other threads) until the activity starts another. */
fun nextStarted(activity: Activity): Intent {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no activity started")
}
