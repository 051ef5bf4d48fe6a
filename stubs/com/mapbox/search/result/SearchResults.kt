// Stand-in for the Mapbox Search SDK's results (not served): a place that a search found, and a suggestion.
package com.mapbox.search.result

import com.mapbox.geojson.Point

class SearchResult(val name: String, val address: String, val coordinate: Point)

class SearchSuggestion(val name: String, val address: String)
