package pf

import java.util.Date

/**
 * The places found per category with the time they were fetched, and [places], the list that the map and category
 * screens hand to NearByPlaceListActivity.
 */
object PlaceCache {
    val places = ArrayList<NearByPlace>()
    private val cache = HashMap<String, Pair<Date, List<NearByPlace>>>()

    fun isCached(category: String) = category in cache

    fun getTimestamp(category: String): Date? = cache[category]?.first

    fun getCachedPlaces(category: String): List<NearByPlace> = cache[category]?.second.orEmpty()

    /** Keeps a copy, since callers go on to clear and refill the list they pass. */
    fun savePlaces(category: String, places: ArrayList<NearByPlace>) {
        cache[category] = Date() to ArrayList(places)
    }
}
