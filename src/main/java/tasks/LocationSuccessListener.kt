package tasks

import android.app.Activity
import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import tracking.CurrentLocation

/** A last known fix has arrived. 2: the route preview keeps it and asks for the driving route from it. */
class LocationSuccessListener(private val activity: Activity, private val case: Int) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        when (case) {
            2 -> if (location != null) {
                CurrentLocation.update(location)
                (activity as CustomNavigationActivity).requestRoute("driving")
            }
        }
    }
}
