/*
 * Acts on the outcome of a location-settings check for Mian_Activity. Settings that already fit go
 * straight to requestLocation. Fixable settings open the system dialog that asks the user to
 * change them. Unsupported settings show a short toast. Status codes outside these three are
 * ignored.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.main

import android.content.IntentSender
import android.widget.Toast

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

class MainLocationSettingsCallback(private val activity: Mian_Activity) : ResultCallback<LocationSettingsResult> {

     override fun onResult(locationSettingsResult: LocationSettingsResult) {

        val status = locationSettingsResult.status
        locationSettingsResult.locationSettingsStates

        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> activity.requestLocation()
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                // The dialog's outcome comes back to the activity tagged with
                // REQUEST_CHECK_SETTINGS, so the activity can tell it apart from other results.
                status.startResolutionForResult(activity, activity.REQUEST_CHECK_SETTINGS)
            } catch (e: IntentSender.SendIntentException) {
            }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Toast.makeText(activity, "Your device does not support gps", Toast.LENGTH_SHORT).show()
        }
    }

}
