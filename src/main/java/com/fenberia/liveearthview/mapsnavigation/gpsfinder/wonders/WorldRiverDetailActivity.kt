/*
 * Shows the details of one river, taken from the extras of the Intent that started it. onCreate
 * opens the "earth" preferences and builds a bundle keyed by the device id. It then copies each
 * extra into a field and writes those fields into the layout's text views. Each stage runs in its
 * own try block that only prints the stack trace, so a failing stage leaves the screen partly
 * filled instead of closing it.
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

class WorldRiverDetailActivity : AppCompatActivity() {

    lateinit var editor: SharedPreferences.Editor
    lateinit var pref: SharedPreferences

    lateinit var tv_baseline: TextView
    lateinit var tv_length: TextView
    lateinit var tv_countries: TextView
    lateinit var tv_countries_heading: TextView
    lateinit var tv_mouth: TextView
    lateinit var tv_location: TextView
    lateinit var tv_info: TextView
    lateinit var tv_source: TextView
    lateinit var adView: AdView
    lateinit var facebook_banner: com.facebook.ads.AdView
    /**
     * These hold the extras from the Intent. They start empty or at zero and keep those values if
     * reading stops early.
     */
    private var name = ""
    private var drawable: Int = 0
    private var info = ""
    private var length = ""
    private var source = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var countries = ""
    private var mouth = ""
    private var baseline = ""


    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_river_detail_activity)


        // Opens the "earth" preferences file in private mode, the same file the list screens in
        // this package open.
        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()


        // Build a hit bundle with the Android device id
        try {
            // ANDROID_ID can come back null, so the else branch puts "id_not_found" in item_id
            // instead. Both branches set the same item_name and content_type.
            val android_id: String? = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
            if (android_id != null) {
                val bundle: Bundle? =
                    Bundle()
                bundle!!.putString("item_id", android_id)
                bundle!!.putString("item_name", "World River Detail Screen")
                bundle!!.putString("content_type", "Hit")
            } else {
                val bundle: Bundle? =
                    Bundle()
                bundle!!.putString("item_id", "id_not_found")
                bundle!!.putString("item_name", "World River Detail Screen")
                bundle!!.putString("content_type", "Hit")
            }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        } catch (ie: IllegalStateException) {
            ie.printStackTrace()
        } catch (iae: IllegalArgumentException) {
            iae.printStackTrace()
        } catch (ae: ActivityNotFoundException) {
            ae.printStackTrace()
        } catch (iob: IndexOutOfBoundsException) {
            iob.printStackTrace()
        } catch (re: RuntimeException) {
            re.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {

            drawable = intent.getIntExtra("drawable", 0)
            // !! throws a NullPointerException when a string extra is absent. That exception is
            // caught below, so every field after it keeps its default and no text view is filled.
            info = intent.getStringExtra("info")!!
            length = intent.getStringExtra("length")!!
            source = intent.getStringExtra("source")!!
            // Missing coordinates default to 0.0, which the location line then shows as "Lat: 0.0
            // , Long: 0.0".
            latitude = intent.getDoubleExtra("latitude",0.0)
            longitude = intent.getDoubleExtra("longitude",0.0)
            countries = intent.getStringExtra("countries")!!
            mouth = intent.getStringExtra("mouth")!!
            baseline = intent.getStringExtra("baseline")!!
            name = intent.getStringExtra("name")!!


            // The views are looked up only after the extras are read, so a missing extra also
            // leaves these lateinit properties unassigned.
            tv_countries_heading = findViewById(R.id.tv_countries_heading)
            tv_length = findViewById(R.id.tv_length)
            tv_source = findViewById(R.id.tv_source)
            tv_mouth = findViewById(R.id.tv_mouth)
            tv_baseline = findViewById(R.id.tv_baseline)
            tv_countries = findViewById(R.id.tv_countries)
            tv_info = findViewById(R.id.tv_info)
            tv_location = findViewById(R.id.tv_location)


            // Only this river name switches the heading to the singular. Every other name keeps
            // the heading text from the layout.
            if (name.equals("Yellow River")){
                tv_countries_heading.setText("Country")
            }



            var title = findViewById<TextView>(R.id.titletv)
            // Concatenating with an empty string gives the title a plain String built from name.
            title.setText(""+name)
            tv_length.setText(length)
            tv_source.setText(source)
            tv_mouth.setText(mouth)
            tv_baseline.setText(baseline)
            tv_countries.setText(countries)
            tv_info.setText(info)
            // setSelected(true) is what starts marquee scrolling when the layout gives this view
            // marquee ellipsizing.
            tv_info.setSelected(true)

            // For example, latitude 27.5 and longitude 89.25 give "Lat: 27.5 , Long: 89.25".
            tv_location.setText("Lat: "+latitude.toString()+" , Long: "+longitude)


        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        } catch (ie: IllegalStateException) {
            ie.printStackTrace()
        } catch (iae: IllegalArgumentException) {
            iae.printStackTrace()
        } catch (ae: ActivityNotFoundException) {
            ae.printStackTrace()
        } catch (iob: IndexOutOfBoundsException) {
            iob.printStackTrace()
        } catch (re: RuntimeException) {
            re.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun Finish(view: View) {
    }

}
