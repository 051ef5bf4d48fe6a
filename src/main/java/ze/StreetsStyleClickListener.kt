/*
 * A click applies the streets style to the Live Traffic map only when the listener was built with
 * case 4; with any other case the click does nothing.
 */
package ze

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import jf.TrafficBinding
import listeners.MapControls

/** 4: the Live Traffic map in the normal (streets) style. */
class StreetsStyleClickListener(private val case: Int, private val binding: TrafficBinding, private val activity: TrafficActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            4 -> MapControls.loadStyle(binding.mapView, MapControls.STREETS)
        }
    }
}
