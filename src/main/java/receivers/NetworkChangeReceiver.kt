package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.FirstActivity

/** Tells its listener when the network comes back (the sticky broadcast sent on registering is not a change). */
class NetworkChangeReceiver(private val listener: NetworkListener) : BroadcastReceiver() {

    interface NetworkListener {
        fun onNetworkConnected()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (!isInitialStickyBroadcast && FirstActivity.isNetworkConnected(context)) {
            listener.onNetworkConnected()
        }
    }
}
