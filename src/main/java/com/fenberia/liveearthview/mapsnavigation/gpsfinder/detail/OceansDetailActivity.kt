/*
 * Displays one ocean's details passed through the launching Intent: description, name, surface
 * area, average and maximum depth, the "iceland" extra, and coordinates. onCreate opens the
 * "earth" preferences and builds an analytics Bundle keyed by the Android ID. Then, in a single
 * guarded block, it reads every extra, looks up each heading and value TextView, marks them
 * selected and fills in the values. Because the whole block shares one try, the first failure
 * skips every later step, but the screen stays open. Finish closes it.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class OceansDetailActivity : AppCompatActivity() {
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private var info: String = ""
    private var iceland: String = ""
    private var name: String = ""
    private var averagedepth: String = ""
    private var maxdepth: String = ""
    private var surfacearea: String = ""
    /**
     * Both coordinates default to 0.0 when their extras are absent.
     */
    private var latitude:  Double = 0.0
    private var longitude:  Double = 0.0
    lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.oceans_detail_activity)

        pref = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()

        try {
            val androidId: String? =
                Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID)

            // A null Android ID becomes "id_not_found" as ITEM_ID.
            if (androidId != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, androidId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Ocean Detail Screen")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")
            } else {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id_not_found")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Ocean Detail Screen")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")
            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }
      // Order matters in this block. If, say, the "maxdepth" extra is missing, `!!` throws at that
      // read, so iceland and name are never read and none of the TextViews below gets its text.
      try{
          info = intent.getStringExtra("info")!!
          latitude = intent.getDoubleExtra("latitude", 0.0)
          longitude = intent.getDoubleExtra("longitude", 0.0)

          surfacearea = intent.getStringExtra("surfacearea")!!
          averagedepth = intent.getStringExtra("averagedepth")!!
          maxdepth = intent.getStringExtra("maxdepth")!!
          iceland = intent.getStringExtra("iceland")!!
          name = intent.getStringExtra("name")!!


          val tv_info_heading = findViewById<TextView>(R.id.tv_info_heading)
          // setSelected(true) is what starts marquee scrolling on a TextView whose layout uses
          // marquee ellipsizing. The same call is made on every heading and value view below.
          tv_info_heading.setSelected(true)

          val tv_info = findViewById<TextView>(R.id.tv_info)
          tv_info.setSelected(true)

          val tv_surfacearea = findViewById<TextView>(R.id.tv_surfacearea_heading)
          tv_surfacearea.setSelected(true)

          val tv_surfacearea_result = findViewById<TextView>(R.id.tv_surfarcearea)
          tv_surfacearea_result.setSelected(true)

          val tv_averagedepth_heading = findViewById<TextView>(R.id.tv_averagedeapth_heading)
          tv_averagedepth_heading.setSelected(true)

          val tv_averagedepth_result = findViewById<TextView>(R.id.tv_averagedeapth)
          tv_averagedepth_result.setSelected(true)

          val tv_maxdepth_heading = findViewById<TextView>(R.id.tv_maxdepth_heading)
          tv_maxdepth_heading.setSelected(true)

          val tv_maxdepth_result = findViewById<TextView>(R.id.tv_maxdepth)
          tv_maxdepth_result.setSelected(true)

          val tv_iceland_heading = findViewById<TextView>(R.id.tv_iceland_heading)
          tv_iceland_heading.setSelected(true)

          val tv_icelan_result = findViewById<TextView>(R.id.tv_iceland)
          tv_icelan_result.setSelected(true)

          val tv_coordinates_heading = findViewById<TextView>(R.id.tv_coordinates_heading)
          tv_coordinates_heading.setSelected(true)

          val tv_coordinates_result = findViewById<TextView>(R.id.tv_coordinates)
          tv_coordinates_result.setSelected(true)

          tv_info.setText(info)
          // The title view is fetched inline rather than kept in a local, and it shows the name
          // extra.
          findViewById<TextView>(R.id.titletv).setText("" + name)
          tv_surfacearea_result.setText(surfacearea)
          tv_averagedepth_result.setText(averagedepth)
          // With latitude -30.0 and longitude 75.5 this shows "Lat: -30.0 , Long: 75.5".
          tv_coordinates_result.setText("Lat: " + latitude.toString() + " , Long: "  + longitude.toString())
          tv_maxdepth_result.setText(maxdepth)
          tv_icelan_result.setText(iceland)
      }catch (e:NullPointerException)
      {
          // Every catch clause only prints the stack trace. They go from specific types down to
          // Exception, so any failure in the block leaves the activity running.
          e.printStackTrace()
      }
      catch (e:IllegalStateException)
      {
          e.printStackTrace()
      }
      catch (e:IllegalArgumentException)
      {
          e.printStackTrace()
      }
      catch (e:ActivityNotFoundException)
      {
          e.printStackTrace()
      }
      catch (e:IndexOutOfBoundsException)
      {
          e.printStackTrace()
      }
      catch (e:RuntimeException)
      {
          e.printStackTrace()
      }
      catch (e:Exception)
      {
          e.printStackTrace()
      }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * Public and taking a single View, the shape of a layout click handler; it closes this screen.
     */
    fun Finish(view: View)
    {
        finish()
    }
}
