package listeners

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity

/** Travel-mode buttons. 4: the route preview asks for the cycling route. */
class CyclingClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            4 -> (activity as CustomNavigationActivity).requestRoute("cycling")
        }
    }
}
