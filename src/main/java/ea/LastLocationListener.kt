package ea

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import pg.TrafficViewModel
import tracking.CurrentLocation

/** The last known fix of the Live Traffic map. 1: it becomes the current location and the map's centre. */
class LastLocationListener(private val case: Int, private val viewModel: TrafficViewModel, private val mapView: MapView) :
    OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        when (case) {
            1 -> if (location != null) {
                CurrentLocation.update(location)
                viewModel.mapCenter?.value = Point.fromLngLat(location.longitude, location.latitude)
            }
        }
    }
}
