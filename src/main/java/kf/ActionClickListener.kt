/*
 * Only case 9 acts. TrafficActivity fetches restaurants near the user, then MapControls.showPlaces
 * opens the no-data screen for an empty result or passes the list to openPlaceList.
 */
package kf

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import listeners.MapControls

/** 9: the Live Traffic map searches food places around the user. */
class ActionClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            9 -> (activity as TrafficActivity).fetchPlaces(MapControls.FOOD) { MapControls.showPlaces(activity, it, activity::openPlaceList) }
        }
    }
}
