package listeners

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View

/** Click handlers of the app's screens, by case. */
class BackClickListener2(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // No-internet dialog: the Wi-Fi settings.
            1 -> activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            // The route preview closes.
            5 -> activity.finish()
        }
    }
}
