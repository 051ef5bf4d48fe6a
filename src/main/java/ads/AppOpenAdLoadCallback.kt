package ads

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.MApplication
import com.google.android.gms.ads.appopen.AppOpenAd

/** Keeps a loaded app-open ad for the splash and reports the load's outcome. */
class AppOpenAdLoadCallback(private val onAdLoaded: (Boolean) -> Unit) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        MApplication.appOpenAd = ad
        AdHelper.isLoadingAd = false
        onAdLoaded(true)
    }

    override fun onAdFailedToLoad(error: String) {
        AdHelper.isLoadingAd = false
        onAdLoaded(false)
    }
}
