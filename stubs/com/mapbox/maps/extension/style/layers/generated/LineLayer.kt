// Stand-in for the Mapbox Maps SDK's line layer: it keeps the line properties that are set.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    var lineWidth: Double? = null
        private set
    var lineCap: LineCap? = null
        private set
    var lineJoin: LineJoin? = null
        private set
    var lineColor: Int? = null
        private set

    fun lineWidth(width: Double) = apply { lineWidth = width }

    fun lineCap(cap: LineCap) = apply { lineCap = cap }

    fun lineJoin(join: LineJoin) = apply { lineJoin = join }

    fun lineColor(color: Int) = apply { lineColor = color }
}
