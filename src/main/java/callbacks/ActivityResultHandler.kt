package callbacks

import androidx.activity.result.ActivityResultCallback
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.SearchingActivity
import utils.LocationUtils

/** Permission answers. 7: the route finder, once location is granted, asks for location services when they are off. */
class ActivityResultHandler(private val activity: SearchingActivity, private val case: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (case) {
            7 -> if (result.values.any { it } && !LocationUtils.isLocationEnabled(activity)) activity.showLocationDialog()
        }
    }
}
