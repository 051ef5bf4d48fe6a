/*
 * Shows the details of one mountain peak that the launching Intent passes in as extras: name,
 * elevation, first ascent, location, coordinates, mountain range and countries. onCreate inflates
 * the layout, opens the shared "earth" preferences and reads the device ID. It then finds each
 * TextView, marks it selected, reads the extras into fields and writes them into the views. Every
 * exception in that last block is caught and printed, so the screen still opens; any view written
 * after the failing step keeps its layout text.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatActivity

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class PeaksDetailActivity : AppCompatActivity() {
    /**
     * Cached copies of the Intent extras, filled in onCreate; they keep these defaults when
     * reading the extras fails early.
     */
    private var name: String = ""
    private var location: String = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var elevation: String = ""
    private var firstassent: String = ""
    private var mountainrange: String = ""
    private var countries: String = ""
    /**
     * Heading whose text is replaced with the singular "Country:" for a fixed set of peak names.
     */
    lateinit var tv_countries_heading: TextView
    /**
     * Both are lateinit and assigned in onCreate, so reading either before onCreate runs throws.
     */
    lateinit  var pref: SharedPreferences
    lateinit   var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.peaks_detail_activity)
        // Opens the "earth" preferences file in private mode, which is shared with any other
        // screen using the same name.
        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()
        try {
            val deviceId: String? =
                Settings.Secure.getString(
                    this.contentResolver,
                    Settings.Secure.ANDROID_ID
                )

            // A null ANDROID_ID is replaced by the fixed label "id_not_found", so the bundle
            // always carries an item_id.
            if (deviceId != null) {
                val bundle = Bundle()
                bundle.putString("item_id", deviceId)
                bundle.putString("item_name", "Peak Detail Screen")
                bundle.putString("content_type", "Hit")

            } else {
                val bundle = Bundle()
                bundle.putString("item_id", "id_not_found")
                bundle.putString("item_name", "Peak Detail Screen")
                bundle.putString("content_type", "Hit")

            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            tv_countries_heading = findViewById<TextView>(R.id.tv_countries_heading)
            var tvelevationheading = findViewById<TextView>(R.id.tv_elevation_heading)
            var tv_elevation = findViewById<TextView>(R.id.tv_elevation)
            var tv_firstassent_heading = findViewById<TextView>(R.id.tv_firstassent_heading)
            var tv_firstassent = findViewById<TextView>(R.id.tv_firstassent)
            var tv_location_heading = findViewById<TextView>(R.id.tv_location_heading)
            var tv_location = findViewById<TextView>(R.id.tv_location)
            var tv_coodrinates_heading = findViewById<TextView>(R.id.tv_coodrinates_heading)
            var tv_coordinates = findViewById<TextView>(R.id.tv_coordinates)
            var tv_mountainrange_heading = findViewById<TextView>(R.id.tv_mountainrange_heading)
            var tv_mountainrange: TextView? = findViewById<TextView?>(R.id.tv_mountainrange)
            tv_countries_heading = findViewById<TextView>(R.id.tv_countries_heading)
            var tv_countries = findViewById<TextView?>(R.id.tv_countries)
            // The selected state is what a TextView with marquee ellipsizing needs to scroll text
            // that is too long to fit.
            tv_countries_heading!!.setSelected(true)
            tv_countries!!.setSelected(true)
            tvelevationheading.setSelected(true)
            tv_elevation.setSelected(true)
            tv_firstassent_heading.setSelected(true)
            tv_firstassent.setSelected(true)
            tv_location_heading.setSelected(true)
            tv_location.setSelected(true)
            tv_coodrinates_heading.setSelected(true)
            tv_coordinates.setSelected(true)
            tv_mountainrange_heading.setSelected(true)
            tv_mountainrange!!.setSelected(true)
            val intent: Intent = getIntent()

            // Each string extra is required: !! throws NullPointerException when it is absent, and
            // the catch below then skips every later step, including the title and all setText
            // calls.
            elevation = intent.getStringExtra("elevation")!!
            firstassent = intent.getStringExtra("firstassent")!!
            location = intent.getStringExtra("location")!!
            mountainrange = intent.getStringExtra("mountainrange")!!
            countries = intent.getStringExtra("countries")!!
            name = intent.getStringExtra("name")!!

            // Coordinates fall back to 0.0 when missing, so an absent extra shows "Lat: 0.0 Long:
            // 0.0" instead of failing.
            latitude = intent.getDoubleExtra("latitude", 0.0)

            longitude = intent.getDoubleExtra("longitude", 0.0)
            var titletv = findViewById<TextView>(R.id.titletv)
            titletv.setText("" + name)
            // The match is exact and case-sensitive, so "mount blanc" or "Mont Blanc" keeps the
            // layout's heading text.
            if (name.equals("Mount Blanc") || name.equals("Tirich Mir") || name.equals("Toubkal") || name.equals(
                    "Nanda Devi"
                ) || name.equals("Nanga Parbat")
            ) {
                tv_countries_heading!!.setText("Country:")
            }
            tv_elevation!!.setText(elevation)
            tv_firstassent!!.setText(firstassent)
            tv_location!!.setText(location)
            // For example, latitude 45.8326 and longitude 6.8652 give "Lat: 45.8326 Long: 6.8652",
            // using Double's default toString.
            tv_coordinates!!.setText("Lat: " + latitude.toString() + " Long: " + longitude.toString())
            tv_mountainrange!!.setText(mountainrange)
            tv_countries!!.setText(countries)
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        } catch (exception: IndexOutOfBoundsException) {
            exception.printStackTrace()
        } catch (exception: RuntimeException) {
            exception.printStackTrace()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun Finish(view: View) {
    }
}
