package listeners

import android.view.View
import android.widget.EditText

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class DesertsBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // SearchingActivity: the clear icon empties the search field
            4 -> (owner as EditText).setText("")
        }
    }
}
