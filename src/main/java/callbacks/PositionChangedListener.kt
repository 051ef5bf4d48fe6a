package callbacks

import android.app.Activity
import com.mapbox.geojson.Point
import tracking.CurrentLocation
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener

/** The puck's position listener of the route screens: the puck's position is the current location. */
class PositionChangedListener(private val activity: Activity) : OnIndicatorPositionChangedListener {
    override fun onIndicatorPositionChanged(point: Point) {
        CurrentLocation.latitude = point.latitude()
        CurrentLocation.longitude = point.longitude()
    }
}
