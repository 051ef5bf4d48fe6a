package cache

import models.NearbyPlace
import java.util.Date

/** The airports of the last airport search and when that search started. */
object PlacesCache {
    var airportsFetchedAt: Date? = null
    var cachedAirports: List<NearbyPlace> = emptyList()
}
