package listeners

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.MApplication
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.FirstActivity

/** The splash's app-open ad answer: a loaded ad is shown; the splash step goes on by its own timer either way. */
class SplashAdListener(private val activity: FirstActivity) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded && !activity.isFinishing) {
            MApplication.appOpenAd?.show(activity)
            MApplication.appOpenAd = null
        }
    }
}
