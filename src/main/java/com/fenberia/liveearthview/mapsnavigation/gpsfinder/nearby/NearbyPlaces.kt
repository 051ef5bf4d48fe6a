/*
 * Offers a list of place categories and, on a tap, asks the Maps app to search for that category's
 * word around latLngg, the last position this activity received. The activity passes itself to a
 * Location helper as its LocationInterface, and getNewLatLng replaces latLngg each time it is
 * called. Every category handler reads latLngg at tap time and calls Address. onCreate builds an
 * adaptive anchored banner sized from the container or screen width, and onDestroy releases it. A
 * microphone handler opens the system speech recognizer.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.nearby

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.LocationInterface
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class NearbyPlaces : Activity(),LocationInterface {
    /**
     * Both are opened on the "earth" preferences file in onCreate. Because they are lateinit,
     * reading either one before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Assigned in getNewLatLng. Before the first location update it is 0,0, which the Maps app
     * reads as a search around the user.
     */
    var latLngg = LatLng(0.0, 0.0)
    lateinit var location: Location
    /**
     * Request code passed to startActivityForResult for the speech recognizer. A speech result
     * comes back to onActivityResult with this value.
     */
    private val SPEECH_CODE = 1

    // Declare the banner ad view and the ad container
    private var adView: AdView? = null
    /**
     * Must be assigned before loadBanner runs, because the adSize getter reads this container's
     * width.
     */
    private lateinit var adContainerView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nearby_places)
        // The container is looked up first so that loadBanner has a view to put the banner in.
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()
        pref = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()
        // The activity is passed twice, and initPermission is called only after the helper exists.
        // The helper's results arrive through the getNewLatLng override.
        location=Location(this,this)
        location.initPermission()
    }

    private fun loadBanner() {
        // Create the banner view and place it in the container.
        adView = AdView(this)
        // The ad unit id comes from a string resource. It is set before the view loads anything.
        adView!!.adUnitId = this.resources.getString(R.string.banner_home_footer)
        // Clearing the container first leaves exactly one banner in it, even if loadBanner runs
        // again.
        adContainerView.removeAllViews()
        adContainerView.addView(adView)

        val adSize: AdSize = adSize
        // The size must be set on the AdView before loadAd is called.
        adView!!.setAdSize(adSize)

        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView!!.loadAd(adRequest)
    }

    private val adSize: AdSize
        get() {
            // Determine the screen width to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // In onCreate the container has not been laid out yet, so its width is normally 0 at
            // this point.
            var adWidthPixels = adContainerView.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // The AdSize API takes dp, not pixels. For example, a 0-width container on a 1080 px
            // screen with density 2.75 falls back to 1080 px, and 1080 / 2.75 gives 392 dp.
            val adWidth = (adWidthPixels / density).toInt()

            // The height is chosen by the ads library for this width in the current orientation,
            // so rotating the screen can produce a different size.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    fun Address(latitude: Double, longitude: Double,name:String) {
        // Builds a geo URI with the category as the query. For example, position 24.86,67.0 and
        // "Bank" give geo:24.86,67.0?q=Bank.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$name")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Limiting the intent to the Maps package stops other map apps from handling it. It also
        // means the start fails with ActivityNotFoundException when Maps is not installed.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(mapIntent)
        } catch (ex: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.apps.maps")
            )
            startActivity(intent)
        }
    }

    /**
     * Each handler from here on differs only in the query word it passes. None of them uses its
     * View argument, and all of them read latLngg at the moment of the tap.
     */
    fun Airports(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Airport")
    }
    fun bank(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Bank")
    }

    fun Salon(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Beauty Salon")
    }

    fun mosque(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Mosque")
    }

    fun Ambulance(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Ambulance")
    }
    fun Atm(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Atm")
    }
    fun Food(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Food")
    }

    fun school(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"School")
    }
    fun Bowling(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Bowling")
    }

    fun Bus(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Bus")
    }
    fun Casino(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Casino")
    }
    fun Cinema(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Cinema")
    }
    fun College(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"College")
    }
    fun Currency(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Currency")
    }
    fun Dentist(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Dentist")
    }
    fun FireStation(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Fire Station")
    }
    fun Doctor(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Doctor")
    }
    fun Fuel(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Fuel")
    }
    fun Gas(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Gas")
    }
    fun HistoricalPlaces(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Historical Places")
    }
    fun Hotel(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Hotel")
    }
    fun jewellery(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"jewellery")
    }
    fun cake(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"cake shop")
    }
    fun Cafe(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Cafe")
    }

    fun Bar(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Bar")
    }
    fun Mechanic(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Mechanic")
    }
    fun MedicalCollege(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Medical College")
    }
    fun Mosque(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Mosque")
    }
    fun museum(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"museum")
    }
    fun park(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"park")
    }

    fun pharmacy(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"pharmacy")
    }
    fun railway(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"railway")
    }

    fun shoeshop(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"shoe shop")
    }

    fun shoppingmall(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"shopping mall")
    }

    fun snookerrclub(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"snooker club")
    }

    fun university(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"university")
    }

    fun sport(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"sport")
    }

    fun stadium(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"stadium")
    }

    fun zoo(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"zoo")
    }

    fun petstore(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"pet store")
    }
    fun Hospital(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Hospital")
    }

    fun Police(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Police")
    }
    fun Shopping(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Shopping")
    }

    fun train(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Train Station")
    }

    fun bakery(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Bakery")
    }

    fun church(view: View) {
        Address(latLngg!!.latitude, latLngg!!.longitude,"Church")
    }

    /**
     * Sends SPEECH_CODE as the request code, so a speech result can be matched by that value.
     */
    fun Mike(view: View) {
        promptSpeechInput(SPEECH_CODE)
    }

    /**
     * LocationInterface callback. Each call overwrites the stored position, so the next category
     * tap searches around the newest point.
     */
    override fun getNewLatLng(latLng: LatLng) {
        latLngg=latLng
    }
    fun promptSpeechInput(code: Int) {
        // The free-form model asks the recognizer for ordinary speech rather than a fixed set of
        // commands. The language is fixed to "en", and the prompt text is shown in the
        // recognizer's dialog.
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")

            putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Speak.")
        }
        try {
            // Launched for a result, so the recognizer returns its outcome to onActivityResult
            // together with SPEECH_CODE.
            startActivityForResult(speechIntent, SPEECH_CODE)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this.applicationContext,
                "Speech option not supported in device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }



    /**
     * Closes this screen. The user returns to the previous activity on the back stack.
     */
    fun Finish(view: View) {
        finish()
    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy runs. The safe call skips this step when
        // adView is null.
        adView?.destroy()
        super.onDestroy()
    }
}
