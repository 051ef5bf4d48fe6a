package listeners

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeakDetailActivity

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class StreetViewClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            7 -> (owner as PeakDetailActivity).run { openMapsStreetView(this, peakModel.latitude, peakModel.longitude) }
        }
    }
}
