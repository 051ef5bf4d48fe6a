// The replacement server's Search Box category search (api.mapbox.com/search/searchbox/v1/category/{category}): the
// places of that category from places.csv that lie inside the request's bbox, nearest to its proximity (else the bbox
// centre) first, at most limit of them (10 unless asked), as a GeoJSON FeatureCollection with the properties the app reads.
package replacementserver

import com.google.gson.Gson
import java.io.File
import kotlin.math.cos

/**
 * Answers category searches on api.mapbox.com from a CSV of places, read once on first use.
 * categorySearch matches the path, parses bbox and proximity, filters by category and box, sorts
 * by distance and builds the GeoJSON reply. Any other host or path gives null, so the next route
 * can answer.
 */
private class Place(val category: String, val name: String, val latitude: Double, val longitude: Double)

/**
 * Drops the header row and blank lines; a row with fewer than four fields, or a non-numeric
 * coordinate, throws.
 */
private val places by lazy {
    File(System.getProperty("replacement.places", "stubs/replacementserver/places.csv")).readLines().drop(1)
        .filter { it.isNotBlank() }.map { line ->
            val (category, name, latitude, longitude) = line.split(',').map { it.trim() }
            Place(category, name, latitude.toDouble(), longitude.toDouble())
        }
}

fun categorySearch(request: ReplacementServer.Request): ReplacementServer.Response? {
    val match = Regex("/search/searchbox/v1/category/([^/]+)").matchEntire(request.path)
    if (request.host != "api.mapbox.com" || match == null) return null
    val category = match.groupValues[1]
    // A missing key gives null, but a value without exactly four or two numbers makes the whole
    // request return 400.
    val (bbox, proximity) = listOf("bbox" to 4, "proximity" to 2).map { (key, count) ->
        val value = request.query[key] ?: return@map null
        value.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == count }
            ?: return ReplacementServer.Response.json("{\"message\":\"Invalid $key: $value\"}", 400)
    }
    val limit = request.query["limit"]?.toIntOrNull()?.coerceIn(1, 25) ?: 10
    val found = places.filter { it.category.equals(category, ignoreCase = true) }
        .filter { bbox == null || (it.longitude in bbox[0]..bbox[2] && it.latitude in bbox[1]..bbox[3]) }
    val centre = proximity ?: bbox?.let { listOf((it[0] + it[2]) / 2, (it[1] + it[3]) / 2) }
    val nearest = if (centre == null) found else found.sortedBy {
        // Longitude differences shrink by cos(latitude) so that distances compare as on the
        // ground; at latitude 60, one degree east counts as 0.5.
        val dx = (it.longitude - centre[0]) * cos(Math.toRadians(centre[1]))
        val dy = it.latitude - centre[1]
        dx * dx + dy * dy
    }
    val features = nearest.take(limit).map {
        mapOf("type" to "Feature", "geometry" to mapOf("type" to "Point", "coordinates" to listOf(it.longitude, it.latitude)),
            "properties" to mapOf("name" to it.name, "feature_type" to "poi", "poi_category_ids" to listOf(it.category),
                "coordinates" to mapOf("latitude" to it.latitude, "longitude" to it.longitude)))
    }
    return ReplacementServer.Response.json(Gson().toJson(mapOf("type" to "FeatureCollection", "features" to features)))
}
