// Stand-in for the Mapbox Search SDK's history record (not served): a result picked earlier, at [coordinate].
package com.mapbox.search.record

import com.mapbox.geojson.Point

class HistoryRecord(val name: String, val address: String, val coordinate: Point)
