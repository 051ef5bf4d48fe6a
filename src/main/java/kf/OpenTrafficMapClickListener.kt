package kf

import android.app.Activity
import android.content.Intent
import android.view.View
import listeners.SimpleClickListener.Companion.NEW_CODE

/** Click handlers of several screens, told apart by [case]. */
class OpenTrafficMapClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // TrafficUpdatesMain: the "live traffic updates" card opens the traffic map
            7 -> activity.startActivity(Intent().setClassName(activity, "$NEW_CODE.traffic_updates.TrafficActivity"))
        }
    }
}
