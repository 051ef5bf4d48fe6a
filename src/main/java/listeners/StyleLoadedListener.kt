package listeners

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewActivityKot
import com.mapbox.maps.Style

/** StreetViewActivityKot's satellite style has loaded; the screen set up all it needs before the load. */
class StyleLoadedListener(private val activity: StreetViewActivityKot) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
    }
}
