package listeners

import android.app.Activity
import android.view.View
import databinding.EarthBinding

/** Traffic buttons. 0: the Live Earth map's traffic on or off. */
class TrafficClickListener(private val case: Int, private val binding: EarthBinding, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> MapControls.toggleTraffic(binding.mapView)
        }
    }
}
