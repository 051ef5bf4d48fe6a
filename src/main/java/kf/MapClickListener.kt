/*
 * For case 2, the satellite style is loaded into the traffic map's MapView through
 * MapControls.loadStyle; any other case does nothing.
 */
package kf

import android.app.Activity
import android.view.View
import jf.TrafficBinding
import listeners.MapControls

/** 2: the Live Traffic map in satellite. */
class MapClickListener(private val case: Int, private val binding: TrafficBinding, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            2 -> MapControls.loadStyle(binding.mapView, MapControls.SATELLITE)
        }
    }
}
