package sf

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import listeners.MapControls

/** Live Traffic map: 0 searches airports around the user; 1 shares the current location. */
class TrafficAirportSearchOrShareClickListener(private val activity: TrafficActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.onAirPortClick(view)
            1 -> MapControls.shareLocation(activity)
        }
    }
}
