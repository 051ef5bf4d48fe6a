package kf

import android.app.Activity
import android.view.View

/** Back buttons and the like. 9: the Live Traffic map closes. */
class DesertsBackClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            9 -> activity.finish()
        }
    }
}
