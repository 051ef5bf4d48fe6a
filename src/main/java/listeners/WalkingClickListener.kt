package listeners

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity

/** Travel-mode buttons. 5: the route preview asks for the walking route. */
class WalkingClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            5 -> (activity as CustomNavigationActivity).requestRoute("walking")
        }
    }
}
