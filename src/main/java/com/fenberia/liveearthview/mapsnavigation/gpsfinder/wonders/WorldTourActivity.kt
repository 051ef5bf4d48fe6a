/*
 * Shows a list of country buttons with an adaptive banner ad at the bottom, and opens
 * WorldTourDetail for whichever country is tapped. Each country handler puts two extras on the
 * intent. The first is a drawable resource id under "idcountry", which WorldTourDetail uses as the
 * key for choosing its data. The second is a display name under "countryname", which becomes its
 * title. onCreate must find the ad container before calling loadBanner, since both loadBanner and
 * the adSize getter read it, and the AdView created there is destroyed in onDestroy.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.content.ActivityNotFoundException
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

class WorldTourActivity : AppCompatActivity() {
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    private val TAG = "fbads"
    private lateinit var adContainerView: FrameLayout
    private lateinit var adView: AdView
    /**
     * Every country handler increments this, and nothing in this class resets it, so it counts
     * taps for the lifetime of this activity instance.
     */
    var count = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_tour_activity)

        // Must be assigned before loadBanner, which would otherwise throw on the uninitialized
        // lateinit adContainerView.
        adContainerView = findViewById(R.id.bannerad)
        loadBanner()

        // The "earth" file is the same one the other screens open.
        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()

        try {
            // ANDROID_ID may come back null, so the else branch puts "id_not_found" in item_id
            // instead; both branches fill the same three keys.
            val m_androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            if (m_androidId != null) {
                val bundle = Bundle()
                bundle.putString(
                    "item_id", m_androidId
                )
                bundle.putString(
                    "item_name", "World Tour Screen"
                )
                bundle.putString(
                    "content_type", "Hit"
                )
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "item_id", "id_not_found"
                )
                bundle.putString(
                    "item_name", "World Tour Screen"
                )
                bundle.putString(
                    "content_type", "Hit"
                )
            }
        } catch (e: Exception) {
            // Any failure here is only printed, so onCreate still completes normally.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Exceptions from finish are printed, except those reaching the last catch, which are
        // dropped without any output.
        try {
            finish()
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
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The View parameter fits the signature Android requires for android:onClick handlers; every
     * handler below follows this pattern with its own drawable id and display name.
     */
    fun Germany(view: View) {
        count += 1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.germany2)
        intent.putExtra("countryname", "Germany")
        startActivity(intent)

    }

    fun China(view: View) {
        count += 1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.china2)
        intent.putExtra("countryname", "China")
        startActivity(intent)
    }

    fun USA(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.america2)
        intent.putExtra("countryname", "United States")
        startActivity(intent)
    }

    fun Uk(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.uk2)
        intent.putExtra("countryname", "Uk")
        startActivity(intent)

    }

    fun France(view: View) {
        count+=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.france2)
        intent.putExtra("countryname", "France")
        startActivity(intent)
    }

    fun Australia(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.australia2)
        intent.putExtra("countryname", "Australia")
        startActivity(intent)
    }

    fun Japan(view: View) {
        count+=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.japan2)
        intent.putExtra("countryname", "Japan")
        startActivity(intent)
    }

    fun Russia(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.russia2)
        intent.putExtra("countryname", "Russia")
        startActivity(intent)
    }

    fun Newzeland(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.newzealand2)
        intent.putExtra("countryname", "Newzeland")
        startActivity(intent)
    }

    /**
     * The display name sent here is "Dubai", while WorldTourDetail maps this drawable id to its
     * UAE data.
     */
    fun Dubai(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.dubai2)
        intent.putExtra("countryname", "Dubai")
        startActivity(intent)
    }

    fun Swis(view: View) {
        count += 1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.switzerland2)
        intent.putExtra("countryname", "Swizerland")
        startActivity(intent)
    }

    fun Pak(view: View) {
        count +=1
        val intent = Intent(this, WorldTourDetail::class.java).putExtra("idcountry", R.drawable.pakistan2)
        intent.putExtra("countryname", "Pakistan")
        startActivity(intent)
    }

    fun Finish(view: View) {
        finish()
    }

    /**
     * Builds a fresh AdView, swaps it into the container, sizes it and requests an ad;
     * removeAllViews keeps a repeated call from stacking a second banner.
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
     * Width for an anchored adaptive banner, in dp. During onCreate the container has not been
     * laid out yet, so its width is 0 and the full screen width is used instead: for example 1080
     * px at density 2.75 gives 392.7, which is truncated to 392 dp.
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
        // adView is lateinit and only set in loadBanner, so this check avoids an exception if
        // onCreate ended before reaching it.
        if (::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
    }

}
