package listeners

import android.app.Activity
import android.view.View

/** Back buttons. 5: the route preview closes. */
class BackClickListener2(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            5 -> activity.finish()
        }
    }
}
