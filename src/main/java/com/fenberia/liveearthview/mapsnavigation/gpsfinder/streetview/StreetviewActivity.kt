/*
 * Opens Street View in the Google Maps app at one of twelve hard-coded airport locations, chosen
 * by a drawable id passed in the intent, then closes itself. onCreate first fills a Bundle with
 * FirebaseAnalytics parameter keys from the device's ANDROID_ID. It then builds the airport list,
 * maps the id to an entry's latitude and longitude in the lat and lon fields, and fires a
 * google.streetview ACTION_VIEW intent. The list must be complete before the lookup, because the
 * lookup indexes it by position.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelAirPort

class StreetviewActivity : AppCompatActivity() {
    /**
     * Filled fresh in every onCreate. Its position order is what the id lookup below depends on.
     */
    lateinit var mChilds: MutableList<ListExModelAirPort>
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Holds the drawable id from the intent extra "idforstreetview", and 0 when the extra is
     * missing.
     */
    private var id = 0
    /**
     * lat and lon are set by the lookup and read only when building the Street View URI.
     */
    private var lat = 0.0
    private var lon = 0.0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.streetview_activity)
        // The preferences and editor are opened here but not read or written later in this class.
        pref = this.getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = pref.edit()
        try {
            // ANDROID_ID may come back null, so the else branch stores "id_not_found" as the item
            // id instead.
            val android_id = Settings.Secure.getString(
                this.contentResolver, Settings.Secure.ANDROID_ID
            )
            if (android_id != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, android_id)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Street View Screen")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")
            } else {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id_not_found")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Street View Screen")
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Hit")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            id = intent.getIntExtra("idforstreetview", 0)
            // Entry n-1 carries drawable p_n, which matches the index used for each id in the
            // lookup chain. Only the latitude and longitude properties are read in this class.
            mChilds = ArrayList()
            mChilds.add(
                ListExModelAirPort(
                    "Longford TW6, UK",
                    "LHR",
                    "25 m",
                    "73,187,198",
                    "475,783",
                    "12.14 sq km",
                    "www.heatrow.com",
                    R.drawable.p_1,
                    51.471759,
                    -0.456777
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "Sky Plaza Rd, Chek Lapkok, Hong Kong",
                    "HKG",
                    "8.53 m",
                    "72,867,000",
                    "420,630",
                    "4.85 sq km",
                    "www.hongkongairport.com",
                    R.drawable.p_2,
                    22.308047,
                    113.9184808
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "Dubai, United Arab Emarates",
                    "DXB",
                    "19 m",
                    "88,242,099",
                    "409,493",
                    "3100 Acres",
                    "www.dubaiairports.com",
                    R.drawable.p_3,
                    25.2531577,
                    55.3656864
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "272 Gonghang-ro Jung-gu, Incheon, South Korea",
                    "ICN",
                    "7 m",
                    "62,082,032",
                    "360,295",
                    "0.496 sq km",
                    "www.airport.kr/ap/en/index.do",
                    R.drawable.p_4,
                    37.462765,
                    126.4389809
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "10000 WO' Hare Ave, Chicago, ",
                    "ORD",
                    "204 m",
                    "79,828,183",
                    "867,049",
                    "4.85 sq km",
                    "www.flychicago.com",
                    R.drawable.p_5,
                    41.9791412,
                    -87.9083299
                )
            )
            // Some entries pass an empty string in the same position where others give an area.
            // Nothing in this class reads that field.
            mChilds.add(
                ListExModelAirPort(
                    "Shunyi, Beijing, China",
                    "PEK",
                    "35 m",
                    "95,786,296",
                    "595,686",
                    "",
                    "http://en.bcia.com.cn/",
                    R.drawable.p_6,
                    40.0772664,
                    116.6062823
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "Evert van de Beekstraat 202, 1118 CP Schiphol, Netherlands",
                    "AMS",
                    "−3 m",
                    "68,515,425",
                    "496,748",
                    "",
                    "http://www.schiphol.com/",
                    R.drawable.p_7,
                    52.3099518,
                    4.7675903
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "60547 Frankfurt, Germany",
                    "FRA",
                    "111 m",
                    "64,500,386",
                    "475,537",
                    "22.99 sq km",
                    "http://www.frankfurt-airport.com/",
                    R.drawable.p_8,
                    50.0379307,
                    8.5621691
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "Doha, Qatar",
                    "DOH",
                    "4 m",
                    "35,270,410",
                    "265,793",
                    "22.25 sq km",
                    "www.hongkongairport.com",
                    R.drawable.p_9,
                    25.2610243,
                    51.6141658
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "Horley, Gatwick RH6 0NP, UK",
                    "LGW",
                    "62 m",
                    "45,556,899",
                    "285,969",
                    "800 sq km",
                    "http://www.gatwickairport.com/",
                    R.drawable.p_10,
                    51.1556783,
                    -0.1785964
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "1 World Way, Los Angeles, CA 90045, USA",
                    "LAX",
                    "38 m",
                    "84,557,968",
                    "700,362",
                    "3,500 acres",
                    "https://www.flylax.com/",
                    R.drawable.p_11,
                    33.9405204,
                    -118.4041542
                )
            )
            mChilds.add(
                ListExModelAirPort(
                    "Baiyun, Guangzhou, Guangdong, China",
                    "CAN",
                    "15 m",
                    "65,806,977",
                    "435,231",
                    "63 hectares ",
                    "http://www.gbiac.net/en/byhome",
                    R.drawable.p_12,
                    23.261097,
                    113.255722
                )
            )
            // Each branch compares the incoming id with one drawable resource and copies that
            // entry's coordinates. For example, R.drawable.p_1 selects index 0, which gives lat
            // 51.471759 and lon -0.456777.
            if (id == R.drawable.p_1) {
                lat = mChilds[0].latitude
                lon = mChilds[0].longitude
            } else if (id == R.drawable.p_2) {
                lat = mChilds[1].latitude
                lon = mChilds[1].longitude
            } else if (id == R.drawable.p_3) {
                lat = mChilds[2].latitude
                lon = mChilds[2].longitude
            } else if (id == R.drawable.p_4) {
                lat = mChilds[3].latitude
                lon = mChilds[3].longitude
            } else if (id == R.drawable.p_5) {
                lat = mChilds[4].latitude
                lon = mChilds[4].longitude
            } else if (id == R.drawable.p_6) {
                lat = mChilds[5].latitude
                lon = mChilds[5].longitude
            } else if (id == R.drawable.p_7) {
                lat = mChilds[6].latitude
                lon = mChilds[6].longitude
            } else if (id == R.drawable.p_8) {
                lat = mChilds[7].latitude
                lon = mChilds[7].longitude
            } else if (id == R.drawable.p_9) {
                lat = mChilds[8].latitude
                lon = mChilds[8].longitude
            } else if (id == R.drawable.p_10) {
                lat = mChilds[9].latitude
                lon = mChilds[9].longitude
            } else if (id == R.drawable.p_11) {
                lat = mChilds[10].latitude
                lon = mChilds[10].longitude
            } else {
                lat = mChilds[11].latitude
                lon = mChilds[11].longitude
            }

            // cbll carries the panorama's latitude and longitude, and cbp fixes the camera view.
            // For p_1 the URI is google.streetview:cbll=51.471759,-0.456777&cbp=0,30,0,0,-15.
            val uri = "google.streetview:cbll=$lat,$lon&cbp=0,30,0,0,-15"
            val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Restricting the intent to the Maps package means no other app can handle it. If Maps
            // is absent, startActivity throws ActivityNotFoundException, finish is skipped, and
            // this screen stays open.
            mIntent.setPackage("com.google.android.apps.maps")
            startActivity(mIntent)
            // Finishing right after the launch means returning from Street View goes back to the
            // caller, not to this empty layout.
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
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only defers to the superclass; there is no extra resume work.
     */
    public override fun onResume() {
        super.onResume()
    }
}
