package com.fenberia.liveearthview.mapsnavigation.gpsfinder.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The old main screen, kept for what the older screens and its handlers use: the last fix it fetched
 * (latitude/longitude, 0.0 until then), the location request and the store link.
 */
open class Mian_Activity : AppCompatActivity() {
    val REQUEST_CHECK_SETTINGS: Int = 1

    fun requestLocation() {
        val client = LocationServices.getFusedLocationProviderClient(this)
        client.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val fix = locationResult.lastLocation ?: return
                latitude = fix.latitude
                longitude = fix.longitude
                client.removeLocationUpdates(this)
            }
        }, Looper.myLooper())
    }

    fun launchPlayStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        var latitude = 0.0
        var longitude = 0.0
    }
}
