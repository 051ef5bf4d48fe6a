/*
 * Shows the ocean list screen. onCreate first puts an adaptive Google banner into the bannerad
 * container. It then opens the private "earth" preferences file and builds a bundle tagged with
 * the device's ANDROID_ID. Last, it fills an expandable list through OceanAdapter with the result
 * of AppConstants().getOceansData(). loadBanner sizes the banner through getAdSize, which reads
 * the container's width. The banner is held in adView and destroyed in onDestroy.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.content.ActivityNotFoundException
import android.content.Context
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
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.OceanAdapter

class WorldOceansActivity : AppCompatActivity() {

    lateinit var expandableOceans: ExpandableListView

    lateinit var pref: SharedPreferences

    lateinit var editor: SharedPreferences.Editor


    lateinit var facebook_banner: com.facebook.ads.AdView


    /**
     * Nullable so the ?. calls, including the one in onDestroy, do nothing until loadBanner has
     * made the banner.
     */
    private var adView: AdView? = null
    private lateinit var adContainerView: FrameLayout

    private lateinit var oceanAdapter: OceanAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_oceans_activity)



        // The container must be assigned before loadBanner, because getAdSize reads its width and
        // an unset lateinit would throw.
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()


        // The detail screens open the same private "earth" file.
        pref = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()


        try {
            val android_id: String? =
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
            // A null ID is replaced by "id_not_found" in item_id; both branches otherwise hold the
            // same item_name and content_type.
            if (android_id != null) {
                val bundle = Bundle()
                bundle.putString("item_id", android_id)
                bundle.putString("item_name", "World Ocean Screen")
                bundle.putString("content_type", "Hit")
            } else {
                val bundle = Bundle()
                bundle.putString("item_id", "id_not_found")
                bundle.putString("item_name", "World Ocean Screen")
                bundle.putString("content_type", "Hit")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Errors while finding the list or building OceanAdapter are caught and printed, so the
        // screen stays open with no adapter set on the list.
        try {

            expandableOceans = findViewById(R.id.expandableOceans);

            oceanAdapter = OceanAdapter(this@WorldOceansActivity, AppConstants().getOceansData());

            expandableOceans.setAdapter(oceanAdapter);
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


    private fun loadBanner() {
        // The ad unit ID comes from the banner_home_footer string resource.
        adView = AdView(this@WorldOceansActivity)
        adView?.setAdUnitId(this.resources.getString(R.string.banner_home_footer))

        // Clearing the container first keeps it to a single banner if loadBanner runs more than
        // once.
        adContainerView.removeAllViews()
        adContainerView.addView(adView)

        // The size is worked out after the banner is added, from the container's width when it has
        // one.
        val adSize = getAdSize()

        // Set the adaptive ad size to the ad view.
        adView?.setAdSize((adSize))

        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)
    }

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // A container that has not been laid out yet reports a width of 0, which triggers the
        // fallback below.
        var adWidthPixels = adContainerView.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Pixels are turned into density-independent units and truncated. For example, a 0-width
        // container on a screen 1080 pixels wide at density 2.75 gives 1080 / 2.75 = 392.7, so
        // 392.
        val adWidth = (adWidthPixels / density).toInt()

        // Returns an anchored adaptive banner size for that width in the current screen
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    fun Finish(view: View) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy runs.
        adView?.destroy()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
    }

}
