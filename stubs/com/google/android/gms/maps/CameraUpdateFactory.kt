// Stand-in for Google Play services Maps' CameraUpdate and CameraUpdateFactory: each update turns one camera position
// into the next.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(private val change: (CameraPosition) -> CameraPosition) {
    fun applyTo(position: CameraPosition) = change(position)
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { it.copy(target = latLng, zoom = zoom) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    @JvmStatic
    fun zoomIn() = CameraUpdate { it.copy(zoom = (it.zoom + 1).coerceAtMost(21f)) }

    @JvmStatic
    fun zoomOut() = CameraUpdate { it.copy(zoom = (it.zoom - 1).coerceAtLeast(2f)) }
}
