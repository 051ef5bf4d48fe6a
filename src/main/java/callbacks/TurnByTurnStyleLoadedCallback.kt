/*
 * Reads CurrentLocation at load time, so the camera goes wherever the last stored fix or puck
 * position left it.
 */
package callbacks

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.TurnByTurnNavigationActivity
import tracking.CurrentLocation

/** Turn-by-turn's map style has loaded: the camera goes to the current location. */
class TurnByTurnStyleLoadedCallback(private val activity: TurnByTurnNavigationActivity, private val mode: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // Only the centre is set; zoom, bearing and pitch keep their current values.
        activity.binding.mapViewEarth.mapboxMap.setCamera(
            CameraOptions.Builder().center(Point.fromLngLat(CurrentLocation.longitude, CurrentLocation.latitude)).build())
    }
}
