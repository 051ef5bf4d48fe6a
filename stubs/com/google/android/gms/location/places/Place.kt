// Stand-in for the legacy Google Play services Place (no longer served): a picked place.
package com.google.android.gms.location.places

import com.google.android.gms.maps.model.LatLng

class Place(private val latLng: LatLng, val address: CharSequence?) {
    fun getLatLng() = latLng
}
