package viewmodels

import android.app.Activity
import android.location.Location
import android.widget.ImageView
import com.google.android.gms.tasks.OnSuccessListener
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView

/** The compass's last location has come: the progress dialog closes and the map is centred on the fix, if any. */
class LastLocationListener(
    private val viewModel: LocationViewModel,
    private val activity: Activity,
    private val needle: ImageView,
    private val mapView: MapView
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        viewModel.hideProgressDialog()
        location ?: return
        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder().center(Point.fromLngLat(location.longitude, location.latitude)).zoom(14.0).build())
    }
}
