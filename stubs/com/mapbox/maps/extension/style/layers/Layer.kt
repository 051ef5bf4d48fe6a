// Stand-in for the Mapbox Maps SDK's style layer base and its addLayer extension.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String, val sourceId: String)

fun Style.addLayer(layer: Layer) {
    layers[layer.layerId] = layer
}
