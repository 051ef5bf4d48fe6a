/*
 * Connects a GoogleApiClient in onCreate. Its onConnected asks the settings API whether
 * high-accuracy location is possible, and MainLocationSettingsCallback either calls
 * requestLocation directly or shows the system resolution dialog. requestLocation keeps the first
 * non-null fused fix in the companion's latitude and longitude and then stops listening.
 * StreetView and other readers only see real coordinates after that chain has finished.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap.LiveEarthMap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * The old main screen: once its GoogleApiClient connects it checks the location settings and stores the fix it
 * fetches (latitude/longitude, 0.0 until then, read by the older screens); its Street View button opens Street View
 * there, or leads to the app's store page.
 */
open class Mian_Activity : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Public so that MainLocationSettingsCallback can pass it to startResolutionForResult, and the
     * dialog's result comes back under this code.
     */
    val REQUEST_CHECK_SETTINGS: Int = 1
    private var googleApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // This activity is registered as both connection listeners, so onConnected is where the
        // settings check starts.
        googleApiClient = GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
        googleApiClient?.connect()
    }

    override fun onConnected(bundle: Bundle?) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)).build()
        // The callback holds this activity and calls requestLocation when the settings already
        // match the request.
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, request).setResultCallback(MainLocationSettingsCallback(this))
    }

    /**
     * Nothing happens here, so the stored coordinates keep their previous values.
     */
    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    fun StreetView(view: View) {
        if (LiveEarthMap.appInstalledOrNot("com.google.android.street", this)) {
            // Builds the URI from the shared coordinates, and setPackage limits the intent to that
            // one package.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=$latitude,$longitude")).setPackage("com.google.android.street"))
        } else {
            AlertDialog.Builder(this).setTitle("Street View").setMessage("Install Street View to see this place.")
                .setPositiveButton("Install", InstallStreetViewClickListener(this)).show()
        }
    }

    fun requestLocation() {
        val client = LocationServices.getFusedLocationProviderClient(this)
        // Updates arrive on the looper of the thread that calls this method.
        client.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result with no last location is skipped, and the listener stays registered for
                // the next one.
                val fix = locationResult.lastLocation ?: return
                latitude = fix.latitude
                longitude = fix.longitude
                // Unregisters after the first usable fix, so each call stores exactly one
                // location.
                client.removeLocationUpdates(this)
            }
        }, Looper.myLooper())
    }

    /**
     * Tries the store app's market: scheme first, and falls back to the https store page when no
     * app handles that scheme.
     */
    fun launchPlayStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * These are static, so every instance and the older screens share one stored position for the
     * life of the process.
     */
    companion object {
        var latitude = 0.0
        var longitude = 0.0
    }
}
