/*
 * Used as the bitmap callback, it reads the destination from the screen's extras on each call and
 * replaces any earlier marker with one drawn from the given bitmap.
 */
package callbacks

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity

/** Puts the destination marker (the screen's "destLat"/"destLng") on the route preview's map with the bitmap it gets. */
class MarkerBitmapCallback(private val activity: CustomNavigationActivity) : (Bitmap) -> Unit {
    /**
     * The annotation manager is created once, at construction, so the screen's binding must exist
     * by then.
     */
    private val manager = activity.getBinding().mapViewEarth.annotations.createPointAnnotationManager()

    override fun invoke(bitmap: Bitmap) {
        val extras = activity.intent.extras
        // Absent extras or an absent key fall back to 0.0; the point is built longitude first.
        val lat = extras?.getString("destLat", "0.0")?.toDouble() ?: 0.0
        val lng = extras?.getString("destLng", "0.0")?.toDouble() ?: 0.0
        manager.deleteAll()
        manager.create(PointAnnotationOptions().withPoint(Point.fromLngLat(lng, lat)).withIconImage(bitmap))
    }
}
