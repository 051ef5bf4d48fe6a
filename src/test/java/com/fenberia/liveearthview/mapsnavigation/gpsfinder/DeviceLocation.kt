package com.fenberia.liveearthview.mapsnavigation.gpsfinder

import android.Manifest
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLocationManager

/** Plays the device for the location screens: permission granted, GPS on, and a fix at lat/lng. */
fun grantLocation(lat: Double? = 48.8584, lng: Double = 2.2945): ShadowLocationManager {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    if (lat != null) manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lng))
    return manager
}

fun fix(lat: Double, lng: Double, speed: Float = 0f) = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = lat; longitude = lng; this.speed = speed; time = System.currentTimeMillis()
}

/** Runs the main looper until condition holds, giving background threads time. */
fun idleUntil(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
}

/** The view is shown, has a size, and lies whole inside its window (after layout). */
fun View.onScreen(): Boolean {
    val visible = Rect()
    return isShown && width > 0 && height > 0 && getGlobalVisibleRect(visible) && visible.width() == width && visible.height() == height
}
