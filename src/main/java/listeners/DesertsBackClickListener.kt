package listeners

import android.app.Activity
import android.view.View

/** Back buttons and the like. 1: the Live Earth map closes. */
class DesertsBackClickListener(private val target: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            1 -> (target as Activity).finish()
        }
    }
}
