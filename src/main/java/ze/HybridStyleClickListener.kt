/*
 * A click applies the hybrid style to the Live Traffic map only when the listener was built with
 * case 3; with any other case the click does nothing.
 */
package ze

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import jf.TrafficBinding
import listeners.MapControls

/** 3: the Live Traffic map in hybrid (satellite with streets). */
class HybridStyleClickListener(private val case: Int, private val binding: TrafficBinding, private val activity: TrafficActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            3 -> MapControls.loadStyle(binding.mapView, MapControls.HYBRID)
        }
    }
}
