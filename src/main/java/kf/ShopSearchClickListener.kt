/*
 * Only case 7 acts. TrafficActivity fetches shops near the user, then MapControls.showPlaces opens
 * the no-data screen for an empty result or passes the list to openPlaceList.
 */
package kf

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import listeners.MapControls

/** 7: the Live Traffic map searches shops around the user. */
class ShopSearchClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            7 -> (activity as TrafficActivity).fetchPlaces(MapControls.SHOPS) { MapControls.showPlaces(activity, it, activity::openPlaceList) }
        }
    }
}
