/*
 * Wraps an inflated activity_custom_navigation root and looks up each view it needs by id exactly
 * once, when the object is built. The constructor is private, so inflate is the only way to get an
 * instance. The root must be a ConstraintLayout or the cast in inflate throws.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.maps.MapView

/** Binding of the route preview's layout activity_custom_navigation. */
class ActivityCustomNavigationBinding private constructor(val root: ConstraintLayout) {
    /**
     * Each lookup is assigned to a non-null type, so an id that is missing from the layout fails
     * here rather than on first use.
     */
    val adLayout: LinearLayout = root.findViewById(R.id.adLayout)
    val mapViewEarth: MapView = root.findViewById(R.id.mapViewEarth)
    val tvSrc: TextView = root.findViewById(R.id.tvSrc)
    val tvDest: TextView = root.findViewById(R.id.tvDest)
    val tvDistance: TextView = root.findViewById(R.id.tvDistance)
    val tvDuration: TextView = root.findViewById(R.id.tvDuration)
    val tvWalking: TextView = root.findViewById(R.id.tvWalking)
    val tvCycling: TextView = root.findViewById(R.id.tvCycling)
    val tvDriving: TextView = root.findViewById(R.id.tvDriving)
    val ivMapStyle: ImageView = root.findViewById(R.id.ivMapStyle)
    val ivBack: ImageView = root.findViewById(R.id.ivBack)
    val ivNav: ImageView = root.findViewById(R.id.ivNav)
    val clCycling: ConstraintLayout = root.findViewById(R.id.clCycling)
    val clWalking: ConstraintLayout = root.findViewById(R.id.clWalking)
    val clDriving: ConstraintLayout = root.findViewById(R.id.clDriving)

    companion object {
        // With @JvmStatic, Java callers can write ActivityCustomNavigationBinding.inflate without
        // naming Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCustomNavigationBinding(inflater.inflate(R.layout.activity_custom_navigation, null, false) as ConstraintLayout)
    }
}
