// Stand-in for the Mapbox Maps SDK's style sources: a GeoJSON source keeps its id and data; addSource puts it in a style.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String, val data: FeatureCollection?) : Source(sourceId) {
    class Builder(private val sourceId: String) {
        private var data: FeatureCollection? = null
        fun featureCollection(featureCollection: FeatureCollection) = apply { data = featureCollection }
        fun build() = GeoJsonSource(sourceId, data)
    }
}
