package kf

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NewSearchingActivity

/** Click handlers of several screens, told apart by [case]. */
class ClearOrBackClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // NewSearchingActivity: the cross clears the query
            2 -> (activity as NewSearchingActivity).binding.queryEditText.text.clear()
            // WallpaperListActivity: the back arrow closes the list
            10 -> activity.finish()
        }
    }
}
