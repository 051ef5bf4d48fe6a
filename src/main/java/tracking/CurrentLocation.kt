package tracking

import android.location.Location

/** The device's last known position, shared by the route screens (0,0 until the first fix). */
object CurrentLocation {
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0

    fun update(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
    }
}
