package listeners

import android.app.Activity
import android.view.View

/** Merged click handler of several screens; case 11: the nearby screen's back arrow closes it. */
class DesertsBackClickListener(private val target: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            11 -> (target as Activity).finish()
        }
    }
}
