package listeners

import android.app.Activity
import android.view.View
import databinding.EarthBinding

/** Map-type buttons of the Live Earth map. 0: terrain; 1: Street View at the map's centre. */
class MapTypeClickListener(private val binding: EarthBinding, private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> MapControls.loadStyle(binding.mapView, MapControls.TERRAIN)
            1 -> MapControls.openStreetView(activity, binding.mapView)
        }
    }
}
