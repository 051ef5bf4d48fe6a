package callbacks

import android.app.Activity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import tracking.CurrentLocation

/** Keeps each new fix as the current location of the route screens. */
class LocationUpdateCallback(private val activity: Activity) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { CurrentLocation.update(it) }
    }
}
