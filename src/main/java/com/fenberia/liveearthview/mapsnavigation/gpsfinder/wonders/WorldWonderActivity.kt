/*
 * Shows the world wonders as an expandable list backed by AppConstants().getWorldwonders(), with
 * the same adaptive banner setup as WorldTourActivity. onCreate locates the ad container before
 * loadBanner, because loadBanner and the adSize getter both read it. It then opens the "earth"
 * preferences and builds the list. Building the list is wrapped so that any exception is printed
 * and the screen stays open without an adapter.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.AdapterExpandaleListWorldTour

class WorldWonderActivity : AppCompatActivity() {
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var expandableWonders: ExpandableListView
    private lateinit var listAdapter: AdapterExpandaleListWorldTour
    private lateinit var adContainerView: FrameLayout
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_wonder_activity)

        // Assigned before loadBanner, which reads the lateinit adContainerView.
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()

        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()
        try {
            // Both branches put only item_name into the Bundle, with the same value whether or not
            // ANDROID_ID is null.
            val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            if (androidId != null) {
                val bundle = Bundle()
                bundle.putString(
                    "item_name", "WorldWonderScreenActivity"
                )
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "item_name", "WorldWonderScreenActivity"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception from the view lookup or adapter construction is printed and onCreate
        // returns normally, which can leave expandableWonders unset or without an adapter.
        try {
            expandableWonders = findViewById(R.id.expandableListWorldWonder)
            listAdapter = AdapterExpandaleListWorldTour(this, AppConstants().getWorldwonders())
            expandableWonders.setAdapter(listAdapter)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a new AdView and clears the container so only one banner stays in it, then sizes the
     * banner and requests an ad.
     */
    private fun loadBanner() {
        adView = AdView(this)
        adView.adUnitId = this.resources.getString(R.string.banner_home_footer)
        adContainerView.removeAllViews()
        adContainerView.addView(adView)

        val adSize = adSize

        adView.setAdSize(adSize)

        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    /**
     * Container width in dp. Before layout the width reads 0, so the screen width is used instead:
     * for example, 720 px at density 2.0 gives 360 dp.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = adContainerView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onDestroy() {
        // Skips destroy if onCreate never reached loadBanner, since reading an unset lateinit
        // throws.
        if (::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun Finish(view: View) {
    }
}
