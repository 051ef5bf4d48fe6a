package ads

import android.app.Activity
import android.view.View

/** Native, banner and interstitial slots. No ad is ever loaded here, so a slot is hidden and an interstitial goes straight on. */
object AdsManager {
    @JvmStatic
    fun loadNativeAd(activity: Activity, adLayout: View?) {
        adLayout?.visibility = View.GONE
    }

    @JvmStatic
    fun loadBannerAd(activity: Activity, adLayout: View?) {
        adLayout?.visibility = View.GONE
    }

    /** Shows an interstitial when one is ready, then always runs [onDone]. */
    @JvmStatic
    fun showInterstitial(activity: Activity, onDone: () -> Unit) = onDone()
}
