/*
 * Shows one wonder's details. onCreate does all the work once. It opens the private "earth"
 * preferences file and an editor on it. It builds a bundle tagged with the device's ANDROID_ID. It
 * then reads the name, construction text, address, area and coordinates from the launching
 * intent's extras and writes them into the title and four text views. Because the screen is filled
 * straight from the extras, the caller must send every string extra this screen reads.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class WonderDetailsActivity : AppCompatActivity() {
    lateinit var adView: AdView
    lateinit var editor: SharedPreferences.Editor
    private var drawable = 0
    lateinit var pref: SharedPreferences
    private var address = ""
    private var area = ""
    private var constructed = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var name = ""
    lateinit var tv_Address: TextView
    lateinit var tv_Location: TextView
    lateinit var tv_Constructed: TextView
    lateinit var tv_height: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wonder_details_activity)
        // The "earth" file is the same one the desert and ocean screens open.
        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()
        // ANDROID_ID can be null, so the else branch puts "id_not_found" into item_id; both
        // branches set the same item_name and content_type.
        val android_id =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        if (android_id != null) {
            val bundle = Bundle()
            bundle.putString("item_id", android_id)
            bundle.putString("item_name", "Wonder Detail Screen")
            bundle.putString("content_type", "Hit")
        } else {
            val bundle = Bundle()
            bundle.putString("item_id", "id_not_found")
            bundle.putString("item_name", "Wonder Detail Screen")
            bundle.putString("content_type", "Hit")
        }
        drawable = intent.getIntExtra("drawable", 0)
        // The !! calls make "constructed", "address", "area" and "name" required: if any is
        // missing, onCreate throws a NullPointerException before any view is filled. A missing
        // "drawable" or coordinate falls back to 0.
        constructed = intent.getStringExtra("constructed")!!
        address = intent.getStringExtra("address")!!
        area = intent.getStringExtra("area")!!
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        name = intent.getStringExtra("name")!!
        tv_Address = findViewById<TextView>(R.id.tv_Address)
        tv_height = findViewById<TextView>(R.id.tv_height)
        tv_Location = findViewById<TextView>(R.id.tv_Location)
        tv_Constructed = findViewById<TextView>(R.id.tv_Constructed)
        val title =
            findViewById<TextView>(R.id.titletv)
        // Adding to "" turns name into the title's text.
        title.text = "" + name
        tv_Address.text = address
        // The area extra is shown in the tv_height view.
        tv_height.text = area
        tv_Constructed.text = constructed
        // The doubles print in their default form: latitude 29.9792 and longitude 31.1342 give
        // "Lat: 29.9792 , Long: 31.1342".
        tv_Location.text = "Lat: " + latitude.toString() + " , Long: " + longitude
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun Finish(view: View) {
    }

}
