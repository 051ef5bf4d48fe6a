package kf

import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceanDetailActivity
import listeners.openMapsStreetView

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class BackButtonClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            8 -> (owner as OceanDetailActivity).run { openMapsStreetView(this, oceanModel.latitude, oceanModel.longitude) }
        }
    }
}
