package listeners

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity

/** Travel-mode buttons. 3: the route preview asks for the driving route. */
class DrivingClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            3 -> (activity as CustomNavigationActivity).requestRoute("driving")
        }
    }
}
