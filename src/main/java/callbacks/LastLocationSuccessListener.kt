package callbacks

import android.app.Activity
import android.location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import com.google.android.gms.tasks.OnSuccessListener
import tracking.CurrentLocation

/** Keeps the last known fix, when there is one, as the current location of the route screens; the route preview takes it as its source. */
class LastLocationSuccessListener(private val activity: Activity, private val case: Int = 0) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        location?.let { CurrentLocation.update(it) }
        if (activity is CustomNavigationActivity) location?.let { activity.setSource(it) }
    }
}
