/*
 * Shows live GPS speed in km/h on a pointer gauge, and while a start/stop toggle is on it also
 * tracks the peak speed and the distance covered. onCreate sets the layout, loads an adaptive
 * banner ad and registers this activity for GPS updates. Each fix reaches onLocationChanged, which
 * does nothing unless onoff is true. StartStop flips onoff and, when stopping, clears the peak,
 * the distance and previousFix. onDestroy unregisters from location updates and destroys the ad.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.speedometer

import android.app.Activity
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.github.anastr.speedviewlib.PointerSpeedometer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class SpeedometreEarthMap : Activity(), LocationListener {
    private lateinit var adContainerView: FrameLayout
    lateinit var prefs: SharedPreferences
    private var check = 0
    lateinit var editor: SharedPreferences.Editor
    private var onoff = false
    private var highspeed = 0
    private var totoaldistance = 0.0
    lateinit var currentFix: Location
    var previousFix: Location? = null
    private var adView: AdView? = null
    override fun onLocationChanged(location: Location?) {
        if (location != null && onoff) {
            // Location.speed is in metres per second, and multiplying by 3600/1000 converts it to
            // km/h, so 10 m/s becomes 36.0.
            val speed = location.speed * 3600.0f / 1000.0f
            findViewById<PointerSpeedometer>(R.id.speedview).speedTo(speed)
            // highspeed holds the rounded value. After a peak of 36, a speed of 35.6 leaves the
            // label unchanged, while 36.2 rewrites the same 36.
            if (speed >= highspeed) {
                findViewById<TextView?>(R.id.maxspeeed).text =
                    Math.round(speed).toString() + "" + "km/h"
                highspeed = Math.round(speed)
            }
            currentFix = location
            // previousFix is kept while running; each later fix adds the leg from it.
            if (previousFix != null) {
                // distanceTo returns metres, which are divided by 1000 to accumulate kilometres; a
                // 250 m leg adds 0.25.
                totoaldistance += currentFix.distanceTo(previousFix!!) / 1000.0
                previousFix = currentFix
                // Scaling by ten, rounding and dividing back keeps one decimal, so 1.2345 km
                // becomes 12.345, then 12, then 1.2.
                findViewById<TextView?>(R.id.total).text = (Math.round(totoaldistance * 10.0) / 10.0).toString() + "" + "km/h"
            } else {
                // The first fix after starting only sets the anchor and adds no distance.
                previousFix = location
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speedo_meter)
        // adContainerView must be assigned before loadBanner, because both loadBanner and
        // getAdSize read it.
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()
        try {
            prefs = getSharedPreferences("gps", MODE_PRIVATE)
            editor = prefs.edit()
            findViewById<PointerSpeedometer>(R.id.speedview).speedTo(0.0f)
            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
            // Zero minimum time and zero minimum distance ask for every fix the GPS provider
            // produces. If this call throws, for example without location permission, the catch
            // leaves the gauge at zero and no fixes arrive.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)
            onLocationChanged(null as Location?)
        } catch (e: Exception) {
        }
    }

    private fun loadBanner() {
        // Any previous child views of the container are removed so that only this banner is shown.
        adView = AdView(this)
        adView!!.adUnitId = resources.getString(R.string.banner_home_footer)
        adContainerView.removeAllViews()
        adContainerView.addView(adView)
        val adSize = getAdSize()
        adView!!.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Pixels are converted to density-independent units for the adaptive size, so a 1080 px
        // width at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onProviderDisabled(provider: String?) {
    }

    override fun onProviderEnabled(provider: String?) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    fun StartStop(view: View) {
        // The parity of check alternates taps. Even taps start tracking, and odd taps stop it and
        // reset the gauge, maximum and distance.
        if (check % 2 == 0) {
            findViewById<TextView?>(R.id.onofff).text = "Stop"
            onoff = true
        } else {
            findViewById<TextView?>(R.id.onofff).text = "Start"
            onoff = false
            findViewById<PointerSpeedometer>(R.id.speedview).speedTo(0.0f)
            highspeed = 0
            totoaldistance = 0.0
            // Clearing the anchor keeps distance moved while stopped out of the next run's total.
            previousFix = null
            findViewById<TextView?>(R.id.maxspeeed).text = "0" + "" + "km/h"
            findViewById<TextView?>(R.id.total).text = "0" + "" + "km/h"
        }
        check++
    }

    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Closes the screen in the same way as the back button.
     */
    fun Finish(view: View) {
        finish()
    }

    public override fun onBackPressed() {
        finish()
    }
}
