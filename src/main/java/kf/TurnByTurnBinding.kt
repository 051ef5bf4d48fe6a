package kf

import android.app.Activity
import android.content.Intent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import kg.MapBoxResponse

/** The older route finder's picked suggestion: the route preview opens towards it. */
class TurnByTurnBinding(private val activity: Activity) {
    fun onSuggestionClick(place: MapBoxResponse) {
        activity.startActivity(
            Intent(activity, CustomNavigationActivity::class.java)
                .putExtra("destLat", place.center[1].toString())
                .putExtra("destLng", place.center[0].toString())
        )
    }
}
