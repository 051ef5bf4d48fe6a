package ea

import android.app.Activity
import androidx.lifecycle.Observer
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.camera

/** Centre changes of the Live Traffic map. 9: the camera moves to the centre and the map shows the traffic there. */
class TrafficObserver(private val activity: Activity, private val case: Int) : Observer<Point> {
    override fun onChanged(value: Point) {
        when (case) {
            9 -> {
                val mapView = (activity as TrafficActivity).trafficBinding.mapView
                mapView.camera.easeTo(CameraOptions.Builder().center(value).zoom(14.0).build())
                mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/traffic-day-v2")
            }
        }
    }
}
