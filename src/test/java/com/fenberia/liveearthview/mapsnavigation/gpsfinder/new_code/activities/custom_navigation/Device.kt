package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.androidnetworking.AndroidNetworking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacementserver.ReplacementServer
import java.io.IOException
import java.time.Duration

/** Plays the device for the route screens: location permission (or none yet), location on or off, and a GPS fix. */
fun device(lat: Double, lng: Double, locationOn: Boolean = true, granted: Boolean = true) {
    ReplacementServer.start()
    val app = RuntimeEnvironment.getApplication()
    if (granted) grantLocation()
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    manager.setLocationEnabled(locationOn)
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
    moveDevice(lat, lng)
}

/** The user grants the location permissions. */
fun grantLocation() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** The device gets a new GPS fix. */
fun moveDevice(lat: Double, lng: Double) {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

/** Runs the main looper until the condition holds (the replacement server answers on other threads). */
fun idleUntil(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("condition never held", condition())
}

/** Runs block on a device without network: every request fails to connect. */
fun withoutNetwork(block: () -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    AndroidNetworking.initialize(app, OkHttpClient.Builder().addInterceptor { throw IOException("no network") }.build())
    try {
        block()
    } finally {
        AndroidNetworking.initialize(app, OkHttpClient())
    }
}
