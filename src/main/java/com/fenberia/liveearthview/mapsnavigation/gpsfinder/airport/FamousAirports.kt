/*
 * Shows a screen of airports in which each airport opens a detail screen, and shows an adaptive
 * banner ad at the bottom. onCreate inflates the layout, puts the banner in the bannerad
 * container, then reads the device's ANDROID_ID and opens the "earth" preferences. Each airport
 * handler takes a View, so it can be bound as a click handler. Each one sends AirportDetails a
 * drawable id under "id" and a display name under "airportname". The banner is made in loadBanner,
 * sized by getAdSize and destroyed in onDestroy.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListMain
import java.util.ArrayList

class FamousAirports : AppCompatActivity() {
    /**
     * Nullable so that onDestroy can skip destroy() if loadBanner never ran.
     */
    private var adView: AdView? = null
    private val TAG = "fbads"
    /**
     * Set in onCreate before loadBanner runs, because getAdSize reads its width and would throw if
     * the field were still uninitialized.
     */
    private lateinit var adContainerView: FrameLayout


    /**
     * Incremented by the airport handlers just before they start the detail screen.
     */
    var count = 0
    lateinit var list:MutableList<ListMain>
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.famous_airports_activity)
        adContainerView = findViewById(R.id.bannerad)

        loadBanner()
        // A failure while reading the ID or opening the preferences only prints a stack trace and
        // the screen stays open, but pref and editor may then be left uninitialized.
        try {
            // ANDROID_ID can be null, so the else branch uses "id_not_found" as the item_id.
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            pref = getSharedPreferences("earth", MODE_PRIVATE)
            editor = pref.edit()

            if (androidId != null) {
                val bundle = Bundle()
                bundle.putString("item_id", androidId)
                bundle.putString("item_name", "Famous Airport Screen")
                bundle.putString("content_type", "Hit")
            } else {
                val bundle = Bundle()
                bundle.putString("item_id", "id_not_found")
                bundle.putString("item_name", "Famous Airport Screen")
                bundle.putString("content_type", "Hit")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private fun loadBanner() {
        adView = AdView(this)
        adView!!.adUnitId = resources.getString(R.string.banner_home_footer)
        // Clearing the container first means a repeat call still leaves only one banner inside it.
        adContainerView.removeAllViews()
        adContainerView.addView(adView)
        // The view is attached before sizing, so the size comes from the container's current
        // width.
        val adSize: AdSize = getAdSize()
        adView!!.setAdSize(adSize)

        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // In onCreate the container is usually not laid out yet, so its width reads 0 and the
        // screen-width fallback below is used.
        var adWidthPixels = adContainerView!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp: for example, 1080 px at density 2.625 gives 411.43, which
        // truncates to 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        // Given the dp width, the SDK chooses the banner height for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


    /**
     * Builds a new list of 12 entries, p_1 to p_12 in that order, and replaces any earlier list.
     */
    private fun getAirportData() {
        list = ArrayList()
        list.add(ListMain(R.drawable.p_1))
        list.add(ListMain(R.drawable.p_2))
         list.add(ListMain(R.drawable.p_3))
         list.add(ListMain(R.drawable.p_4))
         list.add(ListMain(R.drawable.p_5))
         list.add(ListMain(R.drawable.p_6))
         list.add(ListMain(R.drawable.p_7))
        list.add(ListMain(R.drawable.p_8))
         list.add(ListMain(R.drawable.p_9))
         list.add(ListMain(R.drawable.p_10))
        list.add(ListMain(R.drawable.p_11))
        list.add(ListMain(R.drawable.p_12))
     }

    override fun onResume() {
        super.onResume()

    }

    fun Finish(view: View) {
     }
    /**
     * Starts AirportDetails with the p_1 drawable as "id" and a name as "airportname". The
     * handlers below follow the same pattern, pairing drawables p_2 to p_12 with their names by
     * the number at the end of each handler.
     */
    fun Heath1(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_1)
        intent.putExtra("airportname", "Heathrow")
        startActivity(intent)
    }
    fun HongKong2(view: View){
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_2)
        intent.putExtra("airportname", "HongKong")
        startActivity(intent)
    }
     fun Dubai3(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_3)
        intent.putExtra("airportname", "Dubai")
        startActivity(intent)
    }
     fun Incheon4(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_4)
        intent.putExtra("airportname", "Incheon")
        startActivity(intent)
    }
     fun Hare5(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_5)
        intent.putExtra("airportname", "Hare")
        startActivity(intent)
    }
     fun Beijing6(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_6)
        intent.putExtra("airportname", "Beijing")
        startActivity(intent)
    }
     fun Amster7(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_7)
        intent.putExtra("airportname", "Amster")
        startActivity(intent)
    }
     fun Frankfurt8(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_8)
        intent.putExtra("airportname", "Frankfurt")
        startActivity(intent)
    }
     fun Hamad9(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_9)
        intent.putExtra("airportname", "Hamad")
        startActivity(intent)
    }
     fun Gatwick10(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_10)
        intent.putExtra("airportname", "Gatwick")
        startActivity(intent)
    }
     fun Los11(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_11)
        intent.putExtra("airportname", "Los Angles USA")
        startActivity(intent)
    }
     fun Guangzhou12(view: View){
         count++
        val intent = Intent(this, AirportDetails::class.java).putExtra("id", R.drawable.p_12)
        intent.putExtra("airportname", "Guangzhou")
        startActivity(intent)
    }

    override fun onDestroy() {
        // Destroys the banner before super.onDestroy() so its resources are released along with
        // the activity.
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Back just finishes this activity.
     */
    override fun onBackPressed() {
        finish()
    }



}
