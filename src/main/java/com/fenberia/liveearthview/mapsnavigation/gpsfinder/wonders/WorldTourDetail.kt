/*
 * Shows the detail page for one country, with the "countryname" extra as its title and an
 * expandable list built from that country's data. The "idcountry" extra is a drawable resource id
 * sent by WorldTourActivity, and it selects which AppConstants getter supplies the list. The
 * chosen list is wrapped in an AdapterCountries and set on the ExpandableListView.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.AdapterCountries
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExCountries

class WorldTourDetail : AppCompatActivity() {
    private var idd: Int = 0
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var expandableCountriesInfo: ExpandableListView
    lateinit var tittle: TextView
    var countryname :String ?=null
    lateinit var adView: AdView
    private lateinit var listAdapter: AdapterCountries
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.world_tour_detail_activity)

        tittle = findViewById(R.id.title)

        // Defaults to 0 when the extra is absent, and 0 matches none of the when branches below,
        // so onCreate then throws.
        idd = intent.getIntExtra("idcountry", 0)
        // getStringExtra gives null when the extra is missing, so countryname may be null.
        countryname=intent.getStringExtra("countryname")
        tittle.setText(countryname)

        pref = getSharedPreferences("earth", MODE_PRIVATE)
        editor = pref.edit()
        try {
            // Builds the same three-key Bundle as WorldTourActivity, with this screen's item_name,
            // and uses "id_not_found" when ANDROID_ID is null.
            val m_androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            if (m_androidId != null) {
                val bundle =Bundle()
                bundle.putString(
                    "item_id", m_androidId
                )
                bundle.putString(
                    "item_name", "World Tour Detail Screen"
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
                    "item_name", "World Tour Detail Screen"
                )
                bundle.putString(
                    "content_type", "Hit"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        expandableCountriesInfo = findViewById(R.id.expandable_worldtourdetail)
        val appConstants = AppConstants()
        // Drawable ids act as country keys here, so each branch must match the id that a
        // WorldTourActivity handler sends; dubai2 maps to the UAE data. Adding a country needs
        // both a handler there and a branch here.
        val list : List<ListExCountries> = when(idd){
            R.drawable.america2 ->{
                appConstants.getAmericaData()
            }
            R.drawable.uk2 ->{
                appConstants.getUKData()
            }
            R.drawable.australia2 ->{
                appConstants.getAustraliaData()
            }
            R.drawable.germany2 ->{
                appConstants.getGermanyData()
            }
            R.drawable.france2 ->{
                appConstants.getFranceData()
            }
            R.drawable.china2 ->{
                appConstants.getChinaData()
            }
            R.drawable.japan2 ->{
                appConstants.getJapanData()
            }
            R.drawable.pakistan2 ->{
                appConstants.getPakistanData()
            }
            R.drawable.russia2 ->{
                appConstants.getRussiaData()
            }
            R.drawable.dubai2 -> {
                appConstants.getUAEData()
            }

            R.drawable.switzerland2 -> {
                appConstants.getSwitzerlandData()
            }
            R.drawable.newzealand2 -> {
                appConstants.getNewZealandData()
            }
            else ->{
                // Any other id, including the default 0, ends onCreate with a NullPointerException
                // before the adapter is set.
                throw NullPointerException()
            }
        }
        listAdapter = AdapterCountries(this, list)
        expandableCountriesInfo.setAdapter(listAdapter)
    }

}
