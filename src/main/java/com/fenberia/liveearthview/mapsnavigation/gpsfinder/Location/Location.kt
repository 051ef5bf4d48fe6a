/*
 * The calls run in a chain: initPermission either goes straight to initLocation or asks the user
 * first, initLocation shows a progress dialog and connects the API client, onConnected checks the
 * location settings, and requestLocation starts updates on the fused client. The dialog in pd is
 * the state shared along that chain, and the companion's coordinates are shared by every instance.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Fetches one fix for mContext: asks for the location permission, checks the location settings, then requests the
 * fix and hands it to mLocationInterface (LocationUpdateCallback). The last fix stays in latitude/longitude.
 */
class Location(val mContext: Activity, val mLocationInterface: LocationInterface) :
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    var pd: ProgressDialog? = null
    var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set only in requestLocation; reading it before that throws.
     */
    lateinit var locationCallback: LocationCallback
    /**
     * Built on the first initLocation and reused afterwards, so later calls only reconnect.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * An interval of 0 asks for fixes as often as they come; the same request feeds both the
     * settings check and the updates.
     */
    private val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(0)

    fun initPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Only fine location is checked; when it is granted, the explanation dialog is skipped.
        if (ContextCompat.checkSelfPermission(mContext, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            initLocation(mContext)
            return
        }
        // The editor is only opened here and handed to the yes listener.
        val editor = mContext.getSharedPreferences(Constant.LOC_PREFS, Context.MODE_PRIVATE).edit()
        AlertDialog.Builder(mContext)
            .setTitle("Location Permission")
            .setMessage("This feature needs your location. Allow access to it?")
            .setPositiveButton(android.R.string.yes, LocationPermissionClickListener(this, permissions, editor))
            .setNegativeButton(android.R.string.no, PermissionDeniedClickListener(this))
            .setCancelable(false)
            .show()
    }

    fun initLocation(context: Context) {
        pd = ProgressDialog.show(context, null, "Fetching Location...")
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build()
        }
        mGoogleApiClient?.connect()
    }

    override fun onConnected(bundle: Bundle?) {
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build()
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, request)
            .setResultCallback(LocationSettingsResultCallback(this))
    }

    fun requestLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        locationCallback = LocationUpdateCallback(this)
        // Updates arrive on the calling thread's looper.
        mFusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Closes the progress dialog, since no fix will follow this failure.
        pd?.dismiss()
    }

    companion object {
        /**
         * Shared by all instances, and 0.0 until a fix is stored.
         */
        var latitude = 0.0
        var longitude = 0.0
    }
}
