// Stand-in for Google Play services Maps' CameraPosition: where the stand-in map looks.
package com.google.android.gms.maps.model

data class CameraPosition(
    @JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float
) {
    class Builder {
        private var position = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        fun target(target: LatLng) = apply { position = position.copy(target = target) }
        fun zoom(zoom: Float) = apply { position = position.copy(zoom = zoom) }
        fun tilt(tilt: Float) = apply { position = position.copy(tilt = tilt) }
        fun bearing(bearing: Float) = apply { position = position.copy(bearing = bearing) }
        fun build() = position
    }
}
