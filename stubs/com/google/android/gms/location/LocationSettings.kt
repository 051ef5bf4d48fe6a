// Stand-in for Google Play services' location settings check (LocationSettingsRequest, LocationSettingsResult,
// LocationSettingsStates, LocationSettingsStatusCodes, SettingsApi), which needs the Play services app: it asks
// android.location.LocationManager whether location is on; if not, the resolution opens the location settings screen.
package com.google.android.gms.location

import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>, val alwaysShow: Boolean) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()
        private var alwaysShow = false

        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }
        fun addAllLocationRequests(all: Collection<LocationRequest>) = apply { requests.addAll(all) }
        fun setAlwaysShow(show: Boolean) = apply { alwaysShow = show }
        fun build() = LocationSettingsRequest(requests, alwaysShow)
    }
}

class LocationSettingsStates(val isLocationUsable: Boolean)

class LocationSettingsResult(val status: Status, val locationSettingsStates: LocationSettingsStates?)

object LocationSettingsStatusCodes {
    const val SUCCESS = 0
    const val RESOLUTION_REQUIRED = 6
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}

class SettingsApi internal constructor() {
    fun checkLocationSettings(client: GoogleApiClient?, request: LocationSettingsRequest) = PendingResult {
        val manager = client!!.context.getSystemService(LocationManager::class.java)
        val on = manager != null && manager.isLocationEnabled
        val status = when {
            on -> Status(LocationSettingsStatusCodes.SUCCESS)
            manager == null -> Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)
            else -> Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        LocationSettingsResult(status, LocationSettingsStates(on))
    }
}
