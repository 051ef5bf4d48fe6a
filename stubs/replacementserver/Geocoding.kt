// The replacement server's forward geocoding route (api.mapbox.com/geocoding/v5/mapbox.places/{query}.json): the
// places of the small gazetteer (geonames.tsv beside this file) in which each word of the query begins a word of the
// name, region or country, at most `limit` of them (5 unless asked), as Geocoding API features.
package replacementserver

import com.google.gson.Gson
import java.io.File

private val places: List<List<String>> by lazy {
    File(System.getProperty("user.dir"), "stubs/replacementserver/geonames.tsv").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }
}

fun geocoding(request: ReplacementServer.Request): ReplacementServer.Response? {
    val match = Regex("/geocoding/v5/mapbox.places/(.+)\\.json").matchEntire(request.path)
    if (request.host != "api.mapbox.com" || match == null) return null
    val words = match.groupValues[1].lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
    val features = places.filter { place ->
        val placeWords = listOf(place[0], place[6], place[5]).joinToString(" ").lowercase().split(Regex("[\\s,]+"))
        words.all { word -> placeWords.any { it.startsWith(word) } }
    }.take(request.query["limit"]?.toIntOrNull() ?: 5).map { place ->
        val center = listOf(place[3].toDouble(), place[2].toDouble())
        mapOf("id" to "place.${places.indexOf(place)}", "type" to "Feature", "text" to place[0],
            "place_name" to listOf(place[0], place[6], place[5]).distinct().joinToString(", "), "center" to center,
            "geometry" to mapOf("type" to "Point", "coordinates" to center))
    }
    return ReplacementServer.Response.json(Gson().toJson(mapOf("type" to "FeatureCollection", "query" to words, "features" to features)))
}
