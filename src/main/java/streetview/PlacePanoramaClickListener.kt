package streetview

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour.WorldTourDetailsActivity
import kg.PlaceItem
import utils.DataUtils

/** A world-tour place's Street View button: its 360° view, found as the places list finds it (country folder / place). */
class PlacePanoramaClickListener(
    private val countryPosition: Int,
    private val place: PlaceItem,
    private val activity: WorldTourDetailsActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val path = DataUtils.countries()[countryPosition].streetViewFolder + "/" + place.streetViewName
        activity.startActivity(StreetViewVrActivity.IntentFactory.createIntent(activity, "places", path))
    }
}
