package callbacks

import android.util.Log
import com.mapbox.maps.Style

/** The traffic style has loaded; it carries the traffic lines itself, so nothing else is added. */
class TrafficStyleLoadedCallback : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        Log.d("TrafficStyleLoaded", style.styleURI)
    }
}
