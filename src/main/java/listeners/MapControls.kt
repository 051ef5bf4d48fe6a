package listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.widget.Toast
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import pf.NearByPlace
import tracking.CurrentLocation

/** What the buttons of the Live Earth and Live Traffic maps do, shared by their click handlers. */
object MapControls {
    const val STREETS = "mapbox://styles/mapbox/streets-v11"
    const val SATELLITE = "mapbox://styles/mapbox/satellite-v9"
    const val TERRAIN = "mapbox://styles/mapbox/outdoors-v11"
    const val HYBRID = "mapbox://styles/mapbox/satellite-streets-v11"
    const val TRAFFIC = "mapbox://styles/mapbox/traffic-day-v2"
    const val FOOD = "restaurant"
    const val SHOPS = "shops"

    fun loadStyle(mapView: MapView, uri: String) = mapView.getMapboxMap().loadStyleUri(uri)

    /** Traffic on (its style) or back off (the streets style). */
    fun toggleTraffic(mapView: MapView) = loadStyle(mapView, if (mapView.getMapboxMap().styleUri == TRAFFIC) STREETS else TRAFFIC)

    /** A flat camera at zoom 15, or a tilted 3D one at zoom 17. */
    fun toggle3d(mapView: MapView) {
        val tilted = (mapView.getMapboxMap().cameraState.pitch ?: 0.0) > 0.0
        mapView.camera.easeTo(CameraOptions.Builder().pitch(if (tilted) 0.0 else 80.0).zoom(if (tilted) 15.0 else 17.0).build())
    }

    /** Street View at the map's centre. */
    fun openStreetView(activity: Activity, mapView: MapView) {
        val centre = mapView.getMapboxMap().cameraState.center ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=${centre.latitude()},${centre.longitude()}")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Street View is not available", Toast.LENGTH_SHORT).show()
        }
    }

    /** Shares the current location's address, when the geocoder knows it, and a map link to it. */
    fun shareLocation(activity: Activity) {
        val lat = CurrentLocation.latitude
        val lng = CurrentLocation.longitude
        val address = runCatching { Geocoder(activity).getFromLocation(lat, lng, 1)?.firstOrNull()?.getAddressLine(0) }.getOrNull()
        val text = listOfNotNull(address, "https://maps.google.com/?q=$lat,$lng").joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, "My Current Location").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, "Location Sharing"))
    }

    /** The no-data screen for an empty search, else the places list. */
    fun showPlaces(activity: Activity, places: ArrayList<NearByPlace>, openList: (Context, ArrayList<NearByPlace>) -> Unit) {
        if (places.isEmpty()) activity.startActivity(Intent(activity, NoDataFoundActivity::class.java))
        else openList(activity.applicationContext, places)
    }
}
