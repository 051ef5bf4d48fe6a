package listeners

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.EarthActivity

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class ActionClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // the Live Earth map searches food places around the user
            1 -> (owner as EarthActivity).fetchPlaces(MapControls.FOOD) { MapControls.showPlaces(owner, it, owner::openNearByPlaceList) }
            2 -> (owner as Activity).finish() // LiveEarthMapMain: back
            8 -> (owner as Activity).finish() // RiversListActivity: back
            10 -> (owner as Activity).finish() // WorldTourDetailsActivity: back
        }
    }
}
