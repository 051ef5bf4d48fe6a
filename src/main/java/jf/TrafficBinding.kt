package jf

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.maps.MapView

/** Binding of the Live Traffic map's layout activity_traffic; its fields follow the ids in alphabetical order. */
class TrafficBinding private constructor(val root: FrameLayout) {
    val a: View = root.findViewById(R.id.airport)
    val b: ImageView = root.findViewById(R.id.arrow)
    val c: View = root.findViewById(R.id.atm)
    val d: View = root.findViewById(R.id.earthConstraintData)
    val e: View = root.findViewById(R.id.food)
    val f: View = root.findViewById(R.id.hybrid)
    val g: MapView = root.findViewById(R.id.mapView)
    val h: View = root.findViewById(R.id.normal)
    val i: View = root.findViewById(R.id.satellite)
    val j: View = root.findViewById(R.id.shareAddress)
    val k: View = root.findViewById(R.id.shop)
    val l: View = root.findViewById(R.id.street)
    val m: View = root.findViewById(R.id.terrain)
    val n: View = root.findViewById(R.id.titlee)
    val o: View = root.findViewById(R.id.traffic)
    val p: View = root.findViewById(R.id.twod)
    val q: View = root.findViewById(R.id.view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TrafficBinding(inflater.inflate(R.layout.activity_traffic, null, false) as FrameLayout)
    }
}
