package lambdas

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportDetailActivity
import listeners.openMapsStreetView

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class AirportStreetViewClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            4 -> (owner as AirportDetailActivity).run { openMapsStreetView(this, airportModel.latitude, airportModel.longitude) }
        }
    }
}
