package handlers

import android.app.Activity
import android.view.View
import databinding.EarthBinding
import listeners.MapControls

/** Map category buttons. 1: the Live Earth map in the normal (streets) style. */
class NormalStyleClickListener(private val case: Int, private val binding: EarthBinding, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            1 -> MapControls.loadStyle(binding.mapView, MapControls.STREETS)
        }
    }
}
