package listeners

import android.app.Activity
import android.view.View
import android.widget.EditText

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class DesertsBackClickListener(private val target: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // The Live Earth map closes.
            1 -> (target as Activity).finish()
            // SearchingActivity: the clear icon empties the search field.
            4 -> (target as EditText).setText("")
            // The nearby screen's back arrow closes it.
            11 -> (target as Activity).finish()
        }
    }
}
