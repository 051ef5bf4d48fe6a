package callbacks

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import tracking.CurrentLocation

/**
 * The route preview's map style has loaded. 0: the first style, the camera goes to the current location.
 * 1: location permission is granted: with location off the location dialog shows.
 */
class StyleLoadedCallback(private val activity: CustomNavigationActivity, private val mode: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        activity.getBinding().mapViewEarth.getMapboxMap().setCamera(
            CameraOptions.Builder().center(Point.fromLngLat(CurrentLocation.longitude, CurrentLocation.latitude)).zoom(14.0).build())
        if (mode == 1 && !LocationManagerCompat.isLocationEnabled(activity.getSystemService(LocationManager::class.java))) {
            activity.showLocationDialog()
        }
    }
}
