/*
 * Case 1 switches the Live Earth map between its 2D and 3D camera through MapControls.toggle3d;
 * any other case makes a click do nothing.
 */
package handlers

import android.app.Activity
import android.view.View
import databinding.EarthBinding
import listeners.MapControls

/** Map actions. 1: the Live Earth map's 2D/3D camera. */
class MapActionClickListener(private val case: Int, private val activity: Activity, private val binding: EarthBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            1 -> MapControls.toggle3d(binding.mapView)
        }
    }
}
