package listeners

import android.app.Activity
import android.view.View
import databinding.EarthBinding

/** Map view buttons. 1: the Live Earth map in satellite. */
class ViewClickListener(private val case: Int, private val binding: EarthBinding, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            1 -> MapControls.loadStyle(binding.mapView, MapControls.SATELLITE)
        }
    }
}
