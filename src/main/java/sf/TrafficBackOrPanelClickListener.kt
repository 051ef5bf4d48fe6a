package sf

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity

/** Live Traffic map: 0 closes the screen; 1 shows or hides the panel. */
class TrafficBackOrPanelClickListener(private val activity: TrafficActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.finish()
            1 -> TrafficActivity.toggleInfoPanel(activity.trafficBinding)
        }
    }
}
