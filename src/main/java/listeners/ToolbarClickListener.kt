package listeners

import android.app.Activity
import android.view.View

/** Toolbar buttons. Live Earth map: 0 closes the screen; 1 shares the current location. */
class ToolbarClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.finish()
            1 -> MapControls.shareLocation(activity)
        }
    }
}
