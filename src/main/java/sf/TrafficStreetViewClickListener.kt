package sf

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import jf.TrafficBinding
import listeners.MapControls

/** Live Traffic map: 0 opens Street View at the map's centre. */
class TrafficStreetViewClickListener(private val case: Int, private val binding: TrafficBinding, private val activity: TrafficActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> MapControls.openStreetView(activity, binding.mapView)
        }
    }
}
