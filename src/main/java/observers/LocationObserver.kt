package observers

import android.app.Activity
import androidx.lifecycle.Observer
import com.mapbox.geojson.Point
import tracking.CurrentLocation

/** Location updates of the map screens. 6: the Live Earth map's location becomes the current location. */
class LocationObserver(private val activity: Activity, private val case: Int) : Observer<Point> {
    override fun onChanged(value: Point) {
        when (case) {
            6 -> {
                CurrentLocation.latitude = value.latitude()
                CurrentLocation.longitude = value.longitude()
            }
        }
    }
}
