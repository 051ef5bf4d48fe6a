package listeners

import android.app.Activity
import android.view.View

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class ListBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            8 -> (owner as Activity).finish() // PeaksListActivity: back
        }
    }
}
