/*
 * Inflates turn_by_turn and keeps the navigation map, the instruction banner texts, the route
 * summary texts and the control icons. Every view is found once, when the object is built. The
 * private constructor leaves inflate as the only entry point, and its cast needs a
 * ConstraintLayout root.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.maps.MapView

/** Binding of turn-by-turn navigation's layout turn_by_turn. */
class TurnByTurnBinding private constructor(val root: ConstraintLayout) {
    /**
     * The ids are looked up in declaration order. A missing id fails at construction because each
     * field has a non-null type.
     */
    val adLayout: LinearLayout = root.findViewById(R.id.adLayout)
    val mapViewEarth: MapView = root.findViewById(R.id.mapViewEarth)
    val clBanner: ConstraintLayout = root.findViewById(R.id.clBanner)
    val tvBanner1: TextView = root.findViewById(R.id.tvBanner1)
    val tvBanner2: TextView = root.findViewById(R.id.tvBanner2)
    val tvSrc: TextView = root.findViewById(R.id.tvSrc)
    val tvDest: TextView = root.findViewById(R.id.tvDest)
    val tvDistance: TextView = root.findViewById(R.id.tvDistance)
    val tvDuration: TextView = root.findViewById(R.id.tvDuration)
    val ivSoundNoSound: ImageView = root.findViewById(R.id.ivSoundNoSound)
    val ivProfile: ImageView = root.findViewById(R.id.ivProfile)
    val ivBack: ImageView = root.findViewById(R.id.ivBack)
    val ivReRequest: ImageView = root.findViewById(R.id.ivReRequest)
    val ivMapStyle: ImageView = root.findViewById(R.id.ivMapStyle)
    val ivNav: ImageView = root.findViewById(R.id.ivNav)

    companion object {
        // The parent is null and attachToRoot is false, so the caller attaches root, typically as
        // the content view.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TurnByTurnBinding(inflater.inflate(R.layout.turn_by_turn, null, false) as ConstraintLayout)
    }
}
