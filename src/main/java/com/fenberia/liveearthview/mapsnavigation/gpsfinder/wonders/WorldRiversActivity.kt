/*
 * Lists rivers in an expandable list, with an adaptive banner ad in a container below it. onCreate
 * inflates the layout, finds the banner container and loads the banner right away. It then opens
 * preferences, builds a device-id bundle and binds AdapterRivers to the rivers data from
 * AppConstants. loadBanner reads adSize, whose getter fits the banner to the container or screen
 * width, and onDestroy releases the banner.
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
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.AdapterRivers

class WorldRiversActivity : AppCompatActivity() {

    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * This is nullable so that onDestroy can skip destroy when no banner was created.
     */
    private var adView: AdView? = null
    lateinit var expandableRivers: ExpandableListView
    private lateinit var listAdapter: AdapterRivers
    private lateinit var adContainerView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_rivers_activity)
        // This must be assigned before loadBanner, which uses the lateinit container both to hold
        // the banner and to measure its width.
        adContainerView=findViewById(R.id.bannerad)
        loadBanner()

        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref!!.edit()

        try {
            // A null ANDROID_ID falls back to "id_not_found" as item_id. Both branches use the
            // same screen name and content type.
            val android_id: String? = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
            if (android_id != null) {
                val bundle: Bundle? =
                    Bundle()
                bundle!!.putString("item_id", android_id)
                bundle.putString("item_name", "World River Screen")
                bundle.putString("content_type", "Hit")
            } else {
                val bundle: Bundle? =
                    Bundle()
                bundle!!.putString("item_id", "id_not_found")
                bundle.putString("item_name", "World River Screen")
                bundle.putString("content_type", "Hit")
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            AdView(this)
            expandableRivers=findViewById(R.id.expandableRivers)
            // If creating the adapter or reading the rivers data throws, the catches below swallow
            // it and the list is left without an adapter.
            listAdapter= AdapterRivers(this,AppConstants().getRiversData())
            expandableRivers.setAdapter(listAdapter)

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
        // Clearing the container first keeps exactly one banner in it if this runs more than once.
        adContainerView!!.removeAllViews()
        adContainerView!!.addView(adView)

        // The size is set before loadAd, because an AdView must have a size before it can load.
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

            // When called from onCreate, before layout, the container's width is still 0, so the
            // screen-width fallback below is what normally applies.
            var adWidthPixels = adContainerView!!.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Dividing pixels by density gives dp. For example, 1080 px at density 2.75 is 392.7,
            // which truncates to 392 dp.
            val adWidth = (adWidthPixels / density).toInt()
            // The anchored adaptive size keeps that dp width and picks a banner height suited to
            // the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth)
        }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun Finish(view: View) {
        // Closes this screen. The View parameter gives it the signature that an XML onClick
        // handler needs.
        finish()
    }


    public override fun onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still valid.
        if (adView != null) (adView!!.destroy())
        super.onDestroy()
    }
}
