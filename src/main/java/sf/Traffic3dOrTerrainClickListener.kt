package sf

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import jf.TrafficBinding
import listeners.MapControls

/** Live Traffic map: (activity, binding) toggles the 2D/3D camera; (binding, activity) shows terrain. */
class Traffic3dOrTerrainClickListener private constructor(private val binding: TrafficBinding, private val terrain: Boolean) : View.OnClickListener {
    constructor(activity: TrafficActivity, binding: TrafficBinding) : this(binding, false)

    constructor(binding: TrafficBinding, activity: TrafficActivity) : this(binding, true)

    override fun onClick(view: View) {
        if (terrain) MapControls.loadStyle(binding.mapView, MapControls.TERRAIN) else MapControls.toggle3d(binding.mapView)
    }
}
