package listeners

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class WifiSettingsOrBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            1 -> (owner as Activity).startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) // no-internet dialog: Wi-Fi settings
            5 -> (owner as Activity).finish() // route preview: back
            6 -> (owner as Activity).finish() // OceansListActivity: back
        }
    }
}
