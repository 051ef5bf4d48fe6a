/*
 * Displays one country's details handed in through the launching Intent. onCreate opens the
 * "earth" preferences and builds an analytics Bundle keyed by the device's Android ID. It then
 * reads the extras and copies them into the title and three text views, formatting the coordinates
 * into one line. Finish closes the screen.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class CounteryDetailActivity : AppCompatActivity() {
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private var info: String = ""
    private var name: String = ""
    private var address: String = ""
    private var area: String = ""
    private var latitude:  Double = 0.0
    private var longitude: Double = 0.0
    lateinit var tv_details: TextView
    lateinit var tv_Area: TextView
    lateinit var tv_Address: TextView
    lateinit var tv_Location: TextView
    lateinit var title_tv: TextView
    lateinit var gadview : com.google.android.gms.ads.AdView
    /**
     * Resource id taken from the "drawable" extra; 0 when the extra is absent.
     */
    private var drawable: Int = 0
    private lateinit var  adView: com.facebook.ads.AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.countery_detail_activity)

        pref = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()

        // Any exception while reading the Android ID is only printed, and onCreate carries on to
        // the extras.
        try {
            val androidId: String? =
                Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID)

            // Settings.Secure.getString can return null; the bundle then gets the literal
            // "id_not_found" as ITEM_ID.
            if (androidId != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, androidId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Country detail screen")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")
            } else {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id_not_found")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Country detail screen")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")
            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }

        drawable = intent.getIntExtra("drawable", 0)
        // The launching Intent must carry the info, name, address and area string extras. Here
        // `!!` throws NullPointerException if one is missing, and no try surrounds these reads.
        info = intent.getStringExtra("info")!!
        name = intent.getStringExtra("name")!!
        address = intent.getStringExtra("address")!!
        area = intent.getStringExtra("area")!!
        // Missing coordinates default to 0.0, so the location line then reads "Lat: 0.0 , Long:
        // 0.0".
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)

         tv_Area = findViewById(R.id.tv_Area)
        tv_Location = findViewById(R.id.tv_Location)
        tv_Address = findViewById(R.id.tv_Address)
        // Lets a long address scroll inside its own TextView.
        tv_Address.setMovementMethod(ScrollingMovementMethod());
        tv_details = findViewById(R.id.tv_details)
        title_tv = findViewById(R.id.title)
        title_tv.setText("" + name)
        tv_details.text = info
        tv_Area.setText(area)
        tv_Address.setText(address)
        // For latitude 27.5 and longitude -13.25 this shows "Lat: 27.5 , Long: -13.25".
        tv_Location.setText( "Lat: " + latitude.toString() + " , Long: "  + longitude.toString())




    }
    /**
     * Public and taking a single View, the shape of a layout onClick handler; it closes this
     * screen.
     */
    fun Finish(view: View)
    {
        finish()
    }

}
