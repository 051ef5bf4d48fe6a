package handlers

import android.app.Activity
import android.view.View
import callbacks.RouteDrawingTask
import databinding.ActivityCustomNavigationBinding
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity

/** Map-style buttons. 2: the route preview's map goes to the next style, and the route shown is drawn on it again. */
class MapStyleClickListener(private val case: Int, private val activity: Activity, private val binding: ActivityCustomNavigationBinding) :
    View.OnClickListener {
    /**
     * Index into STYLES. It is kept per listener and starts at 0, which matches the first style,
     * so the first tap loads index 1.
     */
    private var position = 0

    override fun onClick(view: View) {
        when (case) {
            2 -> {
                // Cycles through the six styles. For example, from 0 the next index is 1
                // (traffic-night); from 5, (5 + 1) % 6 wraps back to 0 (traffic-day).
                position = (position + 1) % STYLES.size
                // Loading a style removes sources and layers added by code, so the route is
                // rebuilt in the callback that runs once the new style has loaded.
                binding.mapViewEarth.getMapboxMap().loadStyleUri(STYLES[position]) {
                    // runCatching turns a missing response, a null routes list, an empty list or a
                    // different activity into null. Only the first route is used.
                    val route = runCatching { (activity as CustomNavigationActivity).getMapBoxResponse().routes!![0] }.getOrNull()
                    // An empty coordinate list is skipped, so a RouteDrawingTask is created only
                    // when there is a line to draw.
                    route?.geometry?.coordinates?.takeIf { it.isNotEmpty() }?.let { RouteDrawingTask(it, activity as CustomNavigationActivity) }
                }
            }
        }
    }

    companion object {
        private val STYLES = listOf(
            "mapbox://styles/mapbox/traffic-day-v2", "mapbox://styles/mapbox/traffic-night-v2", "mapbox://styles/mapbox/satellite-v9",
            "mapbox://styles/mapbox/outdoors-v11", "mapbox://styles/mapbox/satellite-streets-v11", "mapbox://styles/mapbox/streets-v11")
    }
}
