package listeners

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiverDetailActivity

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class RiverStreetViewClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            6 -> (owner as RiverDetailActivity).run { openMapsStreetView(this, riverModel.latitude, riverModel.longitude) }
        }
    }
}
