package listeners

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.EarthActivity

/** Back and toggle buttons. 2: the Live Earth map's arrow shows or hides its panel. */
class BackButtonClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            2 -> EarthActivity.toggleArrow((activity as EarthActivity).activityEarthBinding)
        }
    }
}
