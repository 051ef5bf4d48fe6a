package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap

import android.content.IntentSender
import android.widget.Toast

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes

/**
 * Acts on the location-settings check: request location, ask the user to change settings, or
 * report that GPS is unsupported.
 */
class MapLocationSettingsCallback internal constructor(private val liveEarthMap: LiveEarthMap) :
    ResultCallback<LocationSettingsResult> {
    override fun onResult(result: LocationSettingsResult) {
        val status: Status = result.status
        val state: LocationSettingsStates? = result.locationSettingsStates
        // Any other status code falls through silently, with no location request, dialog or toast.
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS ->                 // All location settings are satisfied. The client can initialize location
                // requests here.
                liveEarthMap.requestLocation()
            // The user's choice in the dialog reaches the activity's onActivityResult under
            // REQUEST_CHECK_SETTINGS. If the intent cannot be sent, location is never
            // requested and nothing is shown.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                 // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(
                        liveEarthMap,
                        liveEarthMap.REQUEST_CHECK_SETTINGS
                    )
                } catch (e: IntentSender.SendIntentException) {

                    // Ignore the error.
                }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->                 // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.

                Toast.makeText(
                    liveEarthMap,
                    "Your device does not support gps",
                    Toast.LENGTH_SHORT
                ).show()
        }
    }
}
