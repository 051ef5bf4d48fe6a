/*
 * Shows one desert's details from the launching intent's extras: a name for the title, info text,
 * an area and a latitude/longitude pair. Like the other detail screen, onCreate opens the "earth"
 * preferences file with an editor. It also builds a bundle tagged with the device's ANDROID_ID.
 * The ID lookup and the screen filling run in separate try blocks. A failure in either is only
 * printed, so the activity stays open even when its extras are incomplete.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class WorldDesertDetailActivity : AppCompatActivity() {
    lateinit var madview: AdView
    lateinit var editor: SharedPreferences.Editor
    private var drawable = 0
    lateinit var pref: SharedPreferences
    private var info = ""
    private var area = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var name = ""
    lateinit var tv_Address: TextView
    lateinit var tv_area: TextView
    lateinit var tv_Location: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_desert_detail_activity)
        // The same "earth" file the other screens use.
        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()
        // This try is separate from the one below, so a failure while reading ANDROID_ID is
        // printed and the extras are still shown.
        try {
            val android_id =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // A null ID is replaced by "id_not_found" in item_id; both branches otherwise hold the
            // same item_name and content_type.
            if (android_id != null) {
                val bundle = Bundle()
                bundle.putString("item_id", android_id)
                bundle.putString(
                    "item_name",
                    "World Desert Detail Screen"
                )
                bundle.putString("content_type", "Hit")
            } else {
                val bundle = Bundle()
                bundle.putString("item_id", "id_not_found")
                bundle.putString(
                    "item_name",
                    "World Desert Detail Screen"
                )
                bundle.putString("content_type", "Hit")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The !! calls make "info", "area" and "name" required. If one is missing, the
        // NullPointerException is caught below. The views are looked up only after all the extras
        // are read, so every view then keeps its layout text. Missing coordinates default to 0.0.
        try {
            drawable = intent.getIntExtra("drawable", 0)
            info = intent.getStringExtra("info")!!
            area = intent.getStringExtra("area")!!
            latitude = intent.getDoubleExtra("latitude", 0.0)
            longitude = intent.getDoubleExtra("longitude", 0.0)
            name = intent.getStringExtra("name")!!
            tv_Location = findViewById<TextView>(R.id.tv_Location)
            tv_area = findViewById<TextView>(R.id.tv_area)
            tv_Address = findViewById<TextView>(R.id.tv_Address)
            val title =
                findViewById<TextView>(R.id.titletv)
            title.text = "" + name
            tv_area.text = area
            // The info extra fills the tv_Address view.
            tv_Address.text = info
            // For example, latitude 23.4162 and longitude 25.6628 give "Lat: 23.4162 , Long:
            // 25.6628".
            tv_Location.text = "Lat: " + latitude.toString() + " , Long: " + longitude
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

    fun Finish(view: View) {
    }

}
