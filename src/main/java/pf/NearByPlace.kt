package pf

/** One place that a category search found. */
data class NearByPlace(val latitude: Double, val longitude: Double, val name: String)
