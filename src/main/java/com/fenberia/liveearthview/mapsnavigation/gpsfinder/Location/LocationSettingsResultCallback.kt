/*
 * Acts on the result of the location settings check. When the settings already fit, it asks for a
 * location. When the user can change them, it shows the system dialog for that. When they cannot
 * be changed, it shows a Toast.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location

import android.content.IntentSender
import android.widget.Toast
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

class LocationSettingsResultCallback (private val location: Location) :
    ResultCallback<LocationSettingsResult> {

    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status
        val state = locationSettingsResult.locationSettingsStates
        when (status.statusCode) {
            // Only this branch goes straight on to ask for a location.
            LocationSettingsStatusCodes.SUCCESS -> location.requestLocation()
            // The dialog is shown from mContext as an Activity. Its answer comes back to that
            // activity's result callback under Constant.REQUEST.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                // Show the dialog by calling startResolutionForResult().
                status.startResolutionForResult(
                    location.mContext,
                    Constant.REQUEST
                )
            } catch (e: IntentSender.SendIntentException) {
                // Ignore the error.
            }
            // No dialog can fix the settings here, so only a message is shown.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Toast.makeText(
                location.mContext,
                "Your device does not support gps",
                Toast.LENGTH_SHORT
            ).show(

            )
        }

    }
}
