package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/** Click handlers of the app's screens, by case. */
class BackButtonClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Splash privacy icon: the privacy policy page.
            3 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")))
        }
    }
}
