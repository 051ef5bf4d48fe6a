package handlers

import android.app.Activity
import android.view.View
import databinding.EarthBinding
import listeners.MapControls

/** 2: the Live Earth map in hybrid (satellite with streets). */
class HybridStyleClickListener(private val case: Int, private val binding: EarthBinding, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            2 -> MapControls.loadStyle(binding.mapView, MapControls.HYBRID)
        }
    }
}
