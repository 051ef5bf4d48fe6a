package kf

import android.app.Activity
import android.view.View

/** Click handlers of several screens, told apart by [case]. */
class BackClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // WallpaperListActivity: the back arrow closes the list
            10 -> activity.finish()
        }
    }
}
