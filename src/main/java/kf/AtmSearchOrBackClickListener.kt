package kf

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class AtmSearchOrBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            7 -> (owner as TrafficActivity).onAtmClick(view!!) // the Live Traffic map searches ATMs around the user
            8 -> (owner as Activity).finish() // PlacesListActivity: back
        }
    }
}
