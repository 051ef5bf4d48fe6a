package com.mapbox.common.location.compat

import android.app.Activity
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationServices
import tasks.LocationSuccessListener

/** Activity-result handlers of the app. 4: back from the location settings with location on, the route preview routes from the fix. */
class LocationSettingsResultCallback(private val activity: Activity, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (case) {
            4 -> if (LocationManagerCompat.isLocationEnabled(activity.getSystemService(LocationManager::class.java))) {
                LocationServices.getFusedLocationProviderClient(activity).lastLocation.addOnSuccessListener(LocationSuccessListener(activity, 2))
            }
        }
    }
}
