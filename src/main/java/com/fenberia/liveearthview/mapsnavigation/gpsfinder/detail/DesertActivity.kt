/*
 * Sets up a desert list screen whose banner ad is created before anything else in onCreate.
 * loadBanner builds an AdView and puts it alone in the bannerad container. It sizes the AdView
 * through the adSize getter and then starts an asynchronous load; onDestroy later releases the
 * AdView. After the banner, onCreate opens the "earth" preferences, builds an analytics Bundle
 * keyed by the Android ID, and binds the expandable list inside a try that swallows any exception.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.AdapterForest

/**
 * Lists deserts in an expandable list, reusing AdapterForest with AppConstants().getDesertsData(), and
 * shows an adaptive banner ad.
 */
class DesertActivity : androidx.appcompat.app.AppCompatActivity() {
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var expandableDesert: ExpandableListView
    /**
     * Must be assigned before loadBanner runs, because both loadBanner and the adSize getter read
     * it, and reading a lateinit before assignment throws.
     */
    private lateinit var adContainerView: FrameLayout
    private lateinit var listAdapter: AdapterForest
    /**
     * Nullable so onDestroy can tell whether a banner was ever created.
     */
    private var adView: AdView? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.desert_activity)

        adContainerView = findViewById(R.id.bannerad)
        // Called during onCreate, before layout has happened, so the container's width is normally
        // still 0 and adSize falls back to the screen width.
        loadBanner()

        pref = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()


        try {
            val androidId: String? =
                Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID)

            // A null Android ID is replaced by "id_not_found" in the bundle.
            if (androidId != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, androidId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Desert_Screen_Activity")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")

            } else {
                val bundle = Bundle()
                bundle.putString( FirebaseAnalytics.Param.ITEM_ID, "id_not_found")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Desert_Screen_Activity")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")

            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }

      // Each catch below only prints the stack trace. A failure in finding the list or building
      // the adapter therefore leaves the screen without a list instead of ending the activity. The
      // clauses run from specific types down to Exception.
      try{
        expandableDesert = findViewById(R.id.expandableDesert)
        // The same adapter class also serves the desert data that AppConstants supplies.
        listAdapter = AdapterForest(this, AppConstants().getDesertsData())
        expandableDesert.setAdapter(listAdapter)
      }catch (e:NullPointerException)
      {
          e.printStackTrace()
      }
      catch (e:IllegalStateException)
      {
          e.printStackTrace()
      }
        catch (e:IllegalArgumentException)
        {
            e.printStackTrace()
        }
        catch (e:ActivityNotFoundException)
        {
            e.printStackTrace()
        }
        catch (e:IndexOutOfBoundsException)
        {
            e.printStackTrace()
        }
        catch (e:RuntimeException)
        {
            e.printStackTrace()
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    fun Finish(view: View)
    {
        // Click handler referenced from the layout; performs no action.
    }

    override fun onResume() {
        super.onResume()
    }
    private fun loadBanner() {
        // Create the banner view.
        adView = AdView(this)
        adView!!.adUnitId = resources.getString(R.string.banner_home_footer);
        // Clearing the container first keeps exactly one banner in it.
        adContainerView.removeAllViews()
        adContainerView.addView(adView)
        val adSize = adSize
        adView!!.setAdSize(adSize)

        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()
        // loadAd returns at once; the ad fills in when the request completes.
        adView!!.loadAd(adRequest)
    }

    private val adSize: AdSize
        private get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // The width is converted from pixels to dp. Example: a container width of 0 and a
            // 1080-pixel screen at density 2.75 give 1080 / 2.75 = 392.7, which toInt truncates to
            // 392 dp.
            var adWidthPixels = adContainerView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            // The ads SDK picks the banner height for that width in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Destroys the banner before the activity's own teardown; this is skipped when adView was
     * never set.
     */
    override fun onDestroy() {
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }
}
