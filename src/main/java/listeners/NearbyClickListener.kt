package listeners

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.EarthActivity

/** Nearby buttons of the Live Earth map. 0: shops around the user. */
class NearbyClickListener(private val activity: EarthActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.fetchPlaces(MapControls.SHOPS) { MapControls.showPlaces(activity, it, activity::openNearByPlaceList) }
        }
    }
}
