package models

/** What a nearby search posts: LOADING (0) while it runs, then DONE (1) with the places found. */
class PlacesResult(val status: Int, val places: List<NearbyPlace> = emptyList()) {
    companion object {
        const val LOADING = 0
        const val DONE = 1
    }
}

class NearbyPlace(val name: String, val latitude: Double, val longitude: Double)
