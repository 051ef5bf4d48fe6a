package ads

import android.app.Activity
import android.view.View

/**
 * The app's ad state and ad slots. The ad networks never fill a slot here, so a
 * banner container is hidden and a full-screen ad closes at once.
 */
object AdHelper {
    @JvmField var adLoadCount = 0
    @JvmField var fullScreenAdLoadTime = 0L
    @JvmField var viewApp = 0
    @JvmField var isAppVerified = false
    @JvmField var isInstalledFromPlayStore = false
    @JvmField var isLoadingAd = false

    interface AdClosedListener {
        fun onAdClosed()
    }

    @JvmStatic fun setup(activity: Activity) {}

    @JvmStatic fun prepare(activity: Activity) {}

    @JvmStatic fun loadAd(activity: Activity, adLayout: View) = hide(adLayout)

    @JvmStatic fun loadBanner(activity: Activity, adLayout: View) = hide(adLayout)

    @JvmStatic fun loadBannerAd(activity: Activity, adLayout: View) = hide(adLayout)

    @JvmStatic fun loadCollapsibleAd(activity: Activity, adLayout: View) = hide(adLayout)

    @JvmStatic fun showBanner(activity: Activity, adLayout: View) = hide(adLayout)

    @JvmStatic fun showEarthBanner(activity: Activity, adLayout: View) = hide(adLayout)

    @JvmStatic fun showAd(activity: Activity, listener: AdClosedListener) = listener.onAdClosed()

    private fun hide(adLayout: View) {
        adLayout.visibility = View.GONE
    }
}
