package observers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import models.PlacesResult

/** Shows the result of a search; case 11: the nearby category screens. */
class ResultObserver(private val activity: Activity, private val case: Int) : Observer<PlacesResult> {
    override fun onChanged(result: PlacesResult) {
        when (case) {
            // The places found in a list, a tap opens Maps at the place; none: the no-data screen.
            11 -> if (result.status == PlacesResult.DONE) {
                val places = result.places
                if (places.isEmpty()) return activity.startActivity(Intent(activity, NoDataFoundActivity::class.java))
                AlertDialog.Builder(activity).setTitle("Nearby Places").setItems(places.map { it.name }.toTypedArray()) { _, which ->
                    val place = places[which]
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${place.latitude},${place.longitude}?q=${place.name}")))
                }.show()
            }
        }
    }
}
