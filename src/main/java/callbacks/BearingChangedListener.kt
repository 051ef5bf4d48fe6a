package callbacks

import android.app.Activity
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener

/** The puck's bearing listener of the route screens: the camera keeps its bearing, so a change needs no work. */
class BearingChangedListener(private val activity: Activity? = null) : OnIndicatorBearingChangedListener {
    override fun onIndicatorBearingChanged(bearing: Double) {}
}
