// The replacement server's Directions route (api.mapbox.com/directions/v5/mapbox/{profile}/{lng},{lat};{lng},{lat}):
// a plain straight line between the two points, its haversine length, a duration at the profile's speed, and the
// steps (depart, arrive) with banner and voice instructions.
package replacementserver

import com.google.gson.Gson
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** Metres per second of each profile. */
private val speeds = mapOf("driving" to 50 / 3.6, "driving-traffic" to 40 / 3.6, "cycling" to 15 / 3.6, "walking" to 5 / 3.6)

fun directions(request: ReplacementServer.Request): ReplacementServer.Response? {
    val match = Regex("/directions/v5/mapbox/([^/]+)/([^/]+)").matchEntire(request.path)
    if (request.host != "api.mapbox.com" || match == null) return null
    val (profile, coordinates) = match.destructured
    val speed = speeds[profile] ?: return ReplacementServer.Response.json("{\"code\":\"InvalidInput\",\"message\":\"Profile not found\"}", 422)
    val points = coordinates.split(';').map { pair -> pair.split(',').map { it.trim().toDoubleOrNull() } }
    if (points.size != 2 || points.any { it.size != 2 || null in it || it[0]!! !in -180.0..180.0 || it[1]!! !in -90.0..90.0 }) {
        return ReplacementServer.Response.json("{\"code\":\"InvalidInput\",\"message\":\"Coordinates must be two lng,lat pairs\"}", 422)
    }
    val (from, to) = points.map { listOf(it[0]!!, it[1]!!) }
    val distance = haversine(from, to)
    val duration = distance / speed
    val line = (0..10).map { i -> listOf(from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10) }
    val heading = compass(from, to)
    val arrive = "You have arrived at your destination"
    // As in a real route, each step ends where its next maneuver is: the departure at the start, the straight run at the
    // destination, the arrival there.
    val steps = listOf(
        step(profile, listOf(from, from), 0.0, 0.0, "depart", "Head $heading",
            listOf("Head $heading for ${spoken(distance)}. Then you will arrive at your destination.")),
        step(profile, line, distance, duration, "continue", "Continue $heading",
            listOf("Continue $heading for ${spoken(distance)}.", "You will arrive at your destination.")),
        step(profile, listOf(to, to), 0.0, 0.0, "arrive", arrive, listOf("$arrive.")),
    )
    val geometry = mapOf("type" to "LineString", "coordinates" to line)
    val route = mapOf("distance" to distance, "duration" to duration, "weight" to duration, "weight_name" to "routability",
        "geometry" to geometry, "legs" to listOf(mapOf("distance" to distance, "duration" to duration, "summary" to "", "steps" to steps)))
    val waypoints = listOf(from, to).map { mapOf("name" to "", "location" to it) }
    return ReplacementServer.Response.json(Gson().toJson(mapOf("code" to "Ok", "routes" to listOf(route), "waypoints" to waypoints)))
}

private fun step(profile: String, line: List<List<Double>>, distance: Double, duration: Double, type: String, banner: String, voice: List<String>) = mapOf(
    "distance" to distance, "duration" to duration, "mode" to profile.substringBefore('-'), "name" to "",
    "geometry" to mapOf("type" to "LineString", "coordinates" to line),
    "maneuver" to mapOf("type" to type, "location" to line.first(), "instruction" to banner),
    "bannerInstructions" to listOf(mapOf("distanceAlongGeometry" to distance, "primary" to mapOf("text" to banner, "type" to type))),
    "voiceInstructions" to voice.mapIndexed { i, text -> mapOf("distanceAlongGeometry" to distance * (1 - i), "announcement" to text) },
)

/** Great-circle distance in metres between two [lng, lat] points. */
private fun haversine(a: List<Double>, b: List<Double>): Double {
    val dLat = Math.toRadians(b[1] - a[1])
    val dLng = Math.toRadians(b[0] - a[0])
    val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a[1])) * cos(Math.toRadians(b[1])) * sin(dLng / 2) * sin(dLng / 2)
    return 6_371_008.8 * 2 * atan2(sqrt(h), sqrt(1 - h))
}

/** The compass word of the initial bearing from a to b. */
private fun compass(a: List<Double>, b: List<Double>): String {
    val lat1 = Math.toRadians(a[1])
    val lat2 = Math.toRadians(b[1])
    val dLng = Math.toRadians(b[0] - a[0])
    val bearing = Math.toDegrees(atan2(sin(dLng) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)))
    val words = listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")
    return words[(((bearing + 360 + 22.5) % 360) / 45).toInt()]
}

/** A distance in the imperial units that the app asks for (voice_units=imperial), in whole miles or feet. */
private fun spoken(metres: Double): String {
    val miles = (metres / 1609.344).roundToLong()
    return if (miles >= 1) "$miles mile${if (miles == 1L) "" else "s"}" else "${(metres / 0.3048 / 50).roundToLong() * 50} feet"
}
