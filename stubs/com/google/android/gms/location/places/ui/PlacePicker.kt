// Stand-in for the legacy Google Play services PlacePicker and Place (no longer served): reads the picked place back
// from the result Intent ("latitude", "longitude", "address").
package com.google.android.gms.location.places.ui

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.places.Place
import com.google.android.gms.maps.model.LatLng

object PlacePicker {
    @JvmStatic
    fun getPlace(context: Context, intent: Intent?): Place? {
        if (intent == null || !intent.hasExtra("latitude") || !intent.hasExtra("longitude")) return null
        return Place(LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0)), intent.getStringExtra("address"))
    }
}
