/*
 * Screen where the user types a place name, sees matching geonames entries in a list and picks
 * one. Text edits reach getPlacsList through PlaceSearchTextWatcher, each new search cancels the
 * one before through placesCall, and PlaceSearchCallback fills geoNames and the adapter. Picking
 * an entry stores its coordinates, name and country code, empties the list and stops further
 * searches from edits. Find then either returns those values as the activity result when nav is
 * "earth" or opens a street view location in the maps app.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit.ApiClintRetrofit
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit.ApiIntetface

import retrofit2.Call

import java.util.ArrayList

class PlacesActivity : AppCompatActivity(), PlacesClickListener {
    val TAG = "fbads"
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var searchView: EditText? = null
    @JvmField
    var mAdapter: PlacesAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    lateinit var geoNames: ArrayList<ApiResponce.Geoname>
    @JvmField
    var newPlace: String? = null
    /**
     * Sent as the result limit with every search, passed to getWord as a string.
     */
    @JvmField
    var maxResult: String = "6"
    @JvmField
    var cencle: ImageView? = null
    @JvmField
    var adView: LinearLayout? = null
    /**
     * While true, each edit of the search box starts a search; onClick sets it false before
     * writing the picked name into the box.
     */
    var check: Boolean = true
    @JvmField
    var mUserName = "your_geonames_username"
    private var btn_srch: Button? = null
    private var back: ImageView? = null
    /**
     * Empty until a place is picked; Find treats an empty latitude or longitude as no selection.
     */
    private var latitude = ""
    private var longitude = ""
    private var name = ""
    private var nav = ""
    private var country = ""
    // The search in flight; a newer search or a pick cancels it, so its late answer fills no list.
    private var placesCall: Call<ApiResponce>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any uncaught throwable on any thread now goes to the handler set before, then ends the process.
        Thread.setDefaultUncaughtExceptionHandler(ExitOnUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
        val prefs: SharedPreferences = getSharedPreferences("earth", Context.MODE_PRIVATE)
        // A stored username overrides the string resource; the !! holds because getString returns
        // the given non-null default when the key is absent.
        mUserName = prefs.getString("musername", getString(R.string.username))!!

        if (intent != null) {
            // Callers must pass a nav extra: without it getStringExtra returns null and the !!
            // throws during onCreate.
            nav = intent.getStringExtra("nav")!!
            if (intent.getBooleanExtra("check", false)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        setContentView(R.layout.places_activity)
        searchView = findViewById<EditText>(R.id.searchView)
        if (searchView != null) {
            searchView!!.requestFocus()
        }

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the keyboard at once so the user can type without tapping the box first.
        imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)


        btn_srch = findViewById<Button>(R.id.btn_srch)
        back = findViewById<ImageView>(R.id.back)


        recyclerView = findViewById<RecyclerView>(R.id.rv_places)
        recyclerView!!.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        recyclerView!!.setLayoutManager(layoutManager)

        searchView!!.setOnClickListener(PlaceSearchBoxClickListener(this))

        searchView!!.addTextChangedListener(PlaceSearchTextWatcher(this))
    }

    fun Finish(view: View) {
        finish()
    }

    fun Find(view: View) {
        // "earth" callers get the pick back as a result; any other nav value opens street view
        // instead.
        if (nav.equals("earth")) {
            if (latitude == "" || longitude == "") {
                Toast.makeText(this, "Please Select Location.", Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent()
                intent.putExtra("latitude", latitude)
                intent.putExtra("longitude", longitude)
                intent.putExtra("placeName", name)
                intent.putExtra("countrycode", country)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            if (latitude == "" || longitude == "") {
                Toast.makeText(this, "Please Select Location.", Toast.LENGTH_LONG).show()
            } else {

                val gmmIntentUri =
                    Uri.parse("google.streetview:cbll=" + latitude.toDouble() + "," + longitude.toDouble())
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Pinning the package means a device without that maps app ends up in the
                // ActivityNotFoundException branch rather than a chooser.
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(this, "No map application found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onClick(view: View, position: Int) {
        // Each picked entry must carry lat and lng; a null value throws here.
        latitude = geoNames[position].lat!!
        longitude = geoNames[position].lng!!
        // A null name becomes the text "null" through toString, not an empty string.
        name = geoNames[position].name.toString() + ""
        country = geoNames[position].countryCode ?: ""

        // Cleared before setText so that afterTextChanged skips the search it would otherwise
        // start for the picked name.
        check = false
        searchView?.setText(name)

        placesCall?.cancel()
        geoNames.clear()
        mAdapter?.notifyDataSetChanged()
        hideKeyboard(this)
    }

    /**
     * Leaves without calling setResult, so a caller waiting for a result sees RESULT_CANCELED.
     */
    override fun onBackPressed() {

        finish()
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * reqCode is not sent to the server; it travels with the callback and decides the fallback
     * when no geonames come back.
     */
    fun getPlacsList(word: String, maxLim: String, username: String, reqCode: Int) {
        val retrofit = ApiClintRetrofit.client
        val apiIntetface = retrofit!!.create(ApiIntetface::class.java)
        val call = apiIntetface.getWord(word, maxLim, username)
        // The old call is cancelled before placesCall is replaced; once replaced, it could no
        // longer be reached to cancel.
        placesCall?.cancel()
        placesCall = call
        call.enqueue(PlaceSearchCallback(this, reqCode))
    }
}
