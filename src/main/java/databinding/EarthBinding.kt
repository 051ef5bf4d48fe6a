/*
 * Inflates activity_earth into a FrameLayout root and looks up the map, the ad slot and the style
 * and action buttons once, at construction. The handlers read mapView from this object to change
 * styles or the camera.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.maps.MapView

/** Binding of the Live Earth map's layout activity_earth. */
class EarthBinding private constructor(val root: FrameLayout) {
    val adLayout: LinearLayout = root.findViewById(R.id.adLayout)
    val mapView: MapView = root.findViewById(R.id.mapView)
    val arrow: ImageView = root.findViewById(R.id.arrow)
    /**
     * From here on, the controls are typed as plain View. Handlers only need clicks and visibility
     * from them.
     */
    val earthConstraintData: View = root.findViewById(R.id.earthConstraintData)
    val titlee: View = root.findViewById(R.id.titlee)
    val view: View = root.findViewById(R.id.view)
    val twod: View = root.findViewById(R.id.twod)
    val shareAddress: View = root.findViewById(R.id.shareAddress)
    val street: View = root.findViewById(R.id.street)
    val traffic: View = root.findViewById(R.id.traffic)
    val satellite: View = root.findViewById(R.id.satellite)
    val normal: View = root.findViewById(R.id.normal)
    val shop: View = root.findViewById(R.id.shop)
    val terrain: View = root.findViewById(R.id.terrain)
    val food: View = root.findViewById(R.id.food)
    val hybrid: View = root.findViewById(R.id.hybrid)

    companion object {
        // The cast requires the layout's root to be a FrameLayout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = EarthBinding(inflater.inflate(R.layout.activity_earth, null, false) as FrameLayout)
    }
}
