// Stand-in for the Mapbox Maps SDK's compass plugin: records whether the map's compass is shown.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import java.util.WeakHashMap

class CompassPlugin {
    var enabled = true
}

private val plugins = WeakHashMap<MapView, CompassPlugin>()

val MapView.compass: CompassPlugin get() = plugins.getOrPut(this) { CompassPlugin() }
