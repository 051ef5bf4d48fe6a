package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.EarthActivity

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class PanelPrivacyOrBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // the Live Earth map's arrow shows or hides its panel
            2 -> EarthActivity.toggleArrow((owner as EarthActivity).activityEarthBinding)
            // the splash's privacy icon: the privacy policy page
            3 -> (owner as Activity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")))
            10 -> (owner as Activity).finish() // WonderListActivity: back
        }
    }
}
