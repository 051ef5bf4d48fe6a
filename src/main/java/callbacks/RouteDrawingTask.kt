/*
 * Each instance runs once, at construction. The fixed SOURCE_ID and LAYER_ID let every new route
 * replace the previous line instead of stacking another one.
 */
package callbacks

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity

/**
 * Draws the route preview's line from the route's [lng, lat] coordinates: the line is built where it is created,
 * then on the main thread it replaces the route on the map's style, the camera frames it, and the loading dialog closes.
 */
class RouteDrawingTask(coordinates: List<List<Double>>, private val activity: CustomNavigationActivity) {
    init {
        // it[0] is taken as longitude and it[1] as latitude, so each inner list needs at least two
        // values.
        val line = LineString.fromLngLats(coordinates.map { Point.fromLngLat(it[0], it[1]) })
        Handler(Looper.getMainLooper()).post { draw(line) }
    }

    private fun draw(line: LineString) {
        // The post can run after the screen has closed, and drawing then would touch a destroyed
        // map.
        if (activity.isDestroyed) return
        val map = activity.getBinding().mapViewEarth.getMapboxMap()
        map.getStyle { style ->
            style.removeStyleLayer(LAYER_ID)
            style.removeStyleSource(SOURCE_ID)
            style.addSource(GeoJsonSource.Builder(SOURCE_ID).featureCollection(FeatureCollection.fromFeatures(listOf(Feature.fromGeometry(line)))).build())
            style.addLayer(LineLayer(LAYER_ID, SOURCE_ID).lineWidth(10.0).lineCap(LineCap.ROUND).lineJoin(LineJoin.ROUND)
                .lineColor(ContextCompat.getColor(activity, R.color.colormain)))
        }
        val points = line.coordinates()
        val lats = points.map { it.latitude() }
        val lngs = points.map { it.longitude() }
        // The centre is the middle of the route's bounding box at a fixed zoom of 12.1. Longitudes
        // 10.0 to 10.4 and latitudes 50.0 to 50.2 give a centre of (10.2, 50.1). Padding is 150 at
        // top and bottom and 10 at the sides.
        map.setCamera(CameraOptions.Builder().padding(EdgeInsets(150.0, 10.0, 150.0, 10.0))
            .center(Point.fromLngLat((lngs.min() + lngs.max()) / 2, (lats.min() + lats.max()) / 2)).zoom(12.1).build())
        activity.dismissLoadingDialog()
    }

    companion object {
        const val SOURCE_ID = "source-id-to-cover"
        const val LAYER_ID = "layer-id-to-cover"
    }
}
