// Stand-in for the Mapbox Search SDK's DistanceUnitType (not served).
package com.mapbox.search.ui.view

enum class DistanceUnitType { IMPERIAL }
