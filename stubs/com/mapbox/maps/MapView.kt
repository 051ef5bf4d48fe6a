// Stand-in for the Mapbox Maps SDK's MapView (a native renderer, not served here): a plain view that records its
// style, camera, location puck settings, sources, layers and annotations, and shows the style as a flat colour.
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = MapboxMap(this)
    val locationPlugin = LocationComponentPlugin()
    val gesturesPlugin = GesturesPlugin()
    val cameraPlugin = CameraAnimationsPlugin(map)
    val annotationPlugin = AnnotationPlugin()
    var destroyed = false
        private set

    val mapboxMap: MapboxMap
        @JvmName("mapboxMap") get() = map

    fun getMapboxMap(): MapboxMap = map

    fun onStart() {}

    fun onStop() {}

    fun onLowMemory() {}

    fun onDestroy() {
        destroyed = true
    }
}

class MapboxMap(private val view: MapView) {
    /** The style of the last load that finished, or null while none has. */
    var style: Style? = null
        private set
    /** The URI of the last style asked for. */
    var styleUri: String? = null
        private set
    var cameraState: CameraOptions = CameraOptions.Builder().center(Point.fromLngLat(0.0, 0.0)).zoom(0.0).build()
        private set

    /** Loads the style on the next turn of the main looper; a later load replaces one that has not finished. */
    @JvmOverloads
    fun loadStyleUri(uri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        styleUri = uri
        Handler(Looper.getMainLooper()).post {
            if (styleUri != uri || view.destroyed) return@post
            style = Style(uri)
            view.setBackgroundColor(Color.HSVToColor(floatArrayOf((uri.hashCode() and 0xffff) * 360f / 65536f, 0.35f, 0.9f)))
            onStyleLoaded?.onStyleLoaded(style!!)
        }
    }

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) }
    }

    /** Moves the camera at once; the options left unset keep their values. */
    fun setCamera(options: CameraOptions) {
        cameraState = CameraOptions(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom,
            options.padding ?: cameraState.padding, options.bearing ?: cameraState.bearing, options.pitch ?: cameraState.pitch)
    }
}

class Style(val styleURI: String) {
    val sources = LinkedHashMap<String, Source>()
    val layers = LinkedHashMap<String, Layer>()

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    fun styleSourceExists(id: String) = id in sources

    fun styleLayerExists(id: String) = id in layers

    fun removeStyleSource(id: String) = sources.remove(id)

    fun removeStyleLayer(id: String) = layers.remove(id)
}

class CameraOptions(val center: Point?, val zoom: Double?, val padding: EdgeInsets?, val bearing: Double?, val pitch: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, zoom, padding, bearing, pitch)
    }
}

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
