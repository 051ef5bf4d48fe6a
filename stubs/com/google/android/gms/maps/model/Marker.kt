// Stand-in for Google Play services Maps' Marker: a marker on the stand-in map, with its info window shown or not.
package com.google.android.gms.maps.model

class Marker(val position: LatLng, val title: String?, val icon: BitmapDescriptor?) {
    var isInfoWindowShown = false
        private set

    fun showInfoWindow() { isInfoWindowShown = true }
    fun hideInfoWindow() { isInfoWindowShown = false }
}
