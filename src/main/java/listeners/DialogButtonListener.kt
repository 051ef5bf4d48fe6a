/*
 * For case 1 the dialog is dismissed first and the network is checked again. If connected,
 * requestConsent(true) continues startup; otherwise the no-internet dialog appears again, so Retry
 * can be pressed repeatedly.
 */
package listeners

import android.app.Dialog
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.FirstActivity

/** Dialog buttons, by case; case 1: the splash's Retry checks the network again. */
class DialogButtonListener(private val case: Int, private val dialog: Dialog, private val activity: FirstActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            1 -> {
                dialog.dismiss()
                if (FirstActivity.isNetworkConnected(activity.applicationContext)) activity.requestConsent(true)
                else activity.showNoInternetDialog()
            }
        }
    }
}
