/*
 * Reattaches a prebuilt route source and line layer whenever a new style loads, since changing the
 * style drops what was added to the old one.
 */
package callbacks

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.TurnByTurnNavigationActivity

/** Turn-by-turn's style has reloaded: the route's source and line layer go on it. */
class RouteStyleLoadedCallback(
    private val activity: TurnByTurnNavigationActivity,
    private val source: GeoJsonSource,
    private val layer: LineLayer,
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // The source goes first because the layer finds its data by the source's id.
        style.addSource(source)
        style.addLayer(layer)
    }
}
