package listeners

import android.app.Activity
import android.view.View

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class ActionClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            2 -> (owner as Activity).finish() // LiveEarthMapMain: back
            8 -> (owner as Activity).finish() // RiversListActivity: back
            10 -> (owner as Activity).finish() // WorldTourDetailsActivity: back
        }
    }
}
