// Stand-in for the Mapbox Maps SDK's camera animation plugin: an animation ends at once at its target camera.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class MapAnimationOptions(val duration: Long) {
    class Builder {
        private var duration = 300L
        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

class CameraAnimationsPlugin(private val map: MapboxMap) {
    @JvmOverloads
    fun easeTo(options: CameraOptions, animationOptions: MapAnimationOptions? = null) = map.setCamera(options)
}

val MapView.camera: CameraAnimationsPlugin get() = cameraPlugin

fun MapboxMap.easeTo(options: CameraOptions, animationOptions: MapAnimationOptions? = null) = setCamera(options)
