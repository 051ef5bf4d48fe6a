package routing

import geo.GeoUtils

object RouteUtils {
    /** The farthest destination, in metres, that turn-by-turn navigation asks a route for. */
    private const val MAX_ROUTE_METRES = 1_000_000f

    fun isWithinRange(destLat: Double, destLng: Double, lat: Double, lng: Double) =
        GeoUtils.distance(destLat, destLng, lat, lng) <= MAX_ROUTE_METRES
}
