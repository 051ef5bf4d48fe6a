/*
 * Inflates activity_traffic, casts its root to FrameLayout and finds each of its views once in the
 * constructor. The traffic screen's click listeners receive this binding and read mapView from it
 * to change the map's style or traffic layer.
 */
package jf

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.maps.MapView

/** Binding of the Live Traffic map's layout activity_traffic; its fields are named after the ids. */
class TrafficBinding private constructor(val root: FrameLayout) {
    val airport: View = root.findViewById(R.id.airport)
    val arrow: ImageView = root.findViewById(R.id.arrow)
    val atm: View = root.findViewById(R.id.atm)
    val earthConstraintData: View = root.findViewById(R.id.earthConstraintData)
    val food: View = root.findViewById(R.id.food)
    val hybrid: View = root.findViewById(R.id.hybrid)
    /**
     * Only the map is typed as MapView, so callers can use it directly; every other field is a
     * plain View used for clicks.
     */
    val mapView: MapView = root.findViewById(R.id.mapView)
    val normal: View = root.findViewById(R.id.normal)
    val satellite: View = root.findViewById(R.id.satellite)
    val shareAddress: View = root.findViewById(R.id.shareAddress)
    val shop: View = root.findViewById(R.id.shop)
    val street: View = root.findViewById(R.id.street)
    val terrain: View = root.findViewById(R.id.terrain)
    val titlee: View = root.findViewById(R.id.titlee)
    val traffic: View = root.findViewById(R.id.traffic)
    val twod: View = root.findViewById(R.id.twod)
    val view: View = root.findViewById(R.id.view)

    companion object {
        // The cast throws ClassCastException if the root of activity_traffic is not a FrameLayout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TrafficBinding(inflater.inflate(R.layout.activity_traffic, null, false) as FrameLayout)
    }
}
