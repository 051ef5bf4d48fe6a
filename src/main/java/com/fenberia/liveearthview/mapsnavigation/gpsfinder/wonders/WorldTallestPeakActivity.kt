/*
 * Lists the tallest peaks in an expandable list, with an adaptive banner ad in a container below
 * it. onCreate sets the layout, finds the banner container and loads the banner first. It then
 * opens the "earth" preferences, builds a device-id bundle and binds a PeakAdapter to the peaks
 * data from AppConstants. The banner's width comes from the adSize getter, which needs
 * adContainerView assigned, and onDestroy releases the banner.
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
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.PeakAdapter

class WorldTallestPeakActivity : AppCompatActivity() {

    lateinit var editor: SharedPreferences.Editor
    lateinit var pref: SharedPreferences
    lateinit var expandablePeaks: ExpandableListView
    private lateinit var peakAdapter: PeakAdapter
    private lateinit var adContainerView: FrameLayout
    /**
     * The banner stays null until loadBanner runs, and onDestroy checks for that before destroying
     * it.
     */
    private var adView: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_tallest_peak_activity)
        // loadBanner reads this lateinit container, so it has to be found before the call on the
        // next line.
        adContainerView=findViewById(R.id.bannerad)
        loadBanner()

        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()


        try {
            // If the device id is null, item_id becomes "id_not_found". The screen name and
            // content type are the same either way.
            val android_id: String? = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
            if (android_id != null) {
                val bundle: Bundle? =
                    Bundle()
                bundle!!.putString("item_id", android_id)
                bundle.putString("item_name", "World Tallest Peak Screen")
                bundle.putString("content_type", "Hit")
            } else {
                val bundle: Bundle? =
                    Bundle()
                bundle!!.putString("item_id", "id_not_found")
                bundle.putString("item_name", "World Tallest Peak Screen")
                bundle.putString("content_type", "Hit")
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            expandablePeaks = findViewById(R.id.expandablePeaks)
            var listPeaks = AppConstants().getPeaksData()
            // !! makes a null peaks list throw a NullPointerException. That exception is caught
            // below, so the list is left without an adapter.
            peakAdapter = PeakAdapter(this, listPeaks!!)
            expandablePeaks.setAdapter(peakAdapter)
        }catch (npe: NullPointerException){
            npe.printStackTrace()
        }catch (ie: IllegalStateException){
            ie.printStackTrace()
        }catch (iae: IllegalArgumentException){
            iae.printStackTrace()
        }catch (ae: ActivityNotFoundException){
            ae.printStackTrace()
        }catch (iob: IndexOutOfBoundsException){
            iob.printStackTrace()
        }catch (re: RuntimeException){
            re.printStackTrace()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadBanner(){
        // Create an ad request.
        adView= AdView(this)
        adView!!.adUnitId= resources.getString(R.string.banner_home_footer)
        // Removing any earlier views first means repeated calls still leave a single banner in the
        // container.
        adContainerView!!.removeAllViews()
        adContainerView!!.addView(adView)

        // The size has to be on the AdView before loadAd is called.
        val adSize = this.adSize
        adView!!.adSize = adSize

        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }

    private val adSize: AdSize
        private get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density

            // Before the first layout pass this width is 0, as it is during onCreate, and then the
            // full screen width in pixels is used.
            var adWidthPixels = adContainerView!!.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // This converts pixels to dp. For example, 720 px at density 2.0 gives 360 dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth)
        }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onDestroy() {
        // Destroying the banner before super.onDestroy frees its resources while the activity is
        // still alive.
        if (adView != null) (adView!!.destroy())
        super.onDestroy()
    }

    fun Finish(view: View) {

    }
}
