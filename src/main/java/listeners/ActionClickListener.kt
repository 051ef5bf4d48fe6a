package listeners

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.EarthActivity

/** Action buttons. 1: the Live Earth map searches food places around the user. */
class ActionClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            1 -> (activity as EarthActivity).fetchPlaces(MapControls.FOOD) { MapControls.showPlaces(activity, it, activity::openNearByPlaceList) }
        }
    }
}
