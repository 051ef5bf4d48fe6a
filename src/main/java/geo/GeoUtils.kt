package geo

import android.location.Location

object GeoUtils {
    /** How close, in metres, two positions are to count as the same place on the route. */
    private const val NEARBY_METRES = 50f

    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float =
        FloatArray(1).also { Location.distanceBetween(lat1, lng1, lat2, lng2, it) }[0]

    fun isNearby(lat1: Double, lng1: Double, lat2: Double, lng2: Double) = distance(lat1, lng1, lat2, lng2) <= NEARBY_METRES
}
