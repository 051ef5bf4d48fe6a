package lambdas

import android.app.Activity
import android.view.View

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class AirportDetailBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            2 -> (owner as Activity).finish() // AirportDetailActivity: back
        }
    }
}
