/*
 * Receives location updates. For each fix it closes any progress dialog and stores the coordinates
 * on the Location companion, where AdressFinderEarthMap reads them in onCreate. It then passes
 * them to the registered interface and stops further updates.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location

import android.widget.Toast
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

class LocationUpdateCallback(private val location: Location) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // If one batch holds several locations, each of them still runs the whole body, so
        // getNewLatLng and the Toast can fire more than once.
        for (deviceLocation in locationResult.locations) {
            if (deviceLocation != null) {
                // A dialog that is no longer attached can throw when it is dismissed; any such
                // error is only logged, so storing the fix still goes ahead.
                try {
                    val mDialog = location.pd
                    if (mDialog != null) {
                        mDialog.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // These fields are shared across the app, so the next screen that is opened can
                // reuse this fix.
                Location.latitude = deviceLocation.latitude
                Location.longitude = deviceLocation.longitude
                location.mLocationInterface.getNewLatLng(
                    LatLng(
                        Location.latitude,
                        Location.longitude
                    )
                )
                Toast.makeText(location.mContext, "Location Fetched", Toast.LENGTH_SHORT).show()
                if (location.mFusedLocationClient != null) {
                    // Removing updates here makes the request one-shot once a fix arrives.
                    location.mFusedLocationClient!!.removeLocationUpdates(location.locationCallback)

                }
            }
        }
    }

}
