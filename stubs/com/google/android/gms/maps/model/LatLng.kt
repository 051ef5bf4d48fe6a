// Stand-in for Google Play services Maps' LatLng (com.google.android.gms.maps.model), which needs the Play services app.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
