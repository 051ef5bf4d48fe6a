package location

import android.app.Activity
import android.widget.Toast
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Constant
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

/** A screen's location settings check: location off asks the user to turn it on; no GPS at all is told. */
class LocationSettingsResultCallback(private val activity: Activity) : ResultCallback<LocationSettingsResult> {
    override fun onResult(result: LocationSettingsResult) {
        when (result.status.statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> result.status.startResolutionForResult(activity, Constant.REQUEST)
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                Toast.makeText(activity, "Your device does not support gps", Toast.LENGTH_SHORT).show()
        }
    }
}
