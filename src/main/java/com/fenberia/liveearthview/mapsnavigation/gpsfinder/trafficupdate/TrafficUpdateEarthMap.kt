/*
 * Drives a map screen with the traffic layer on, a place-search box with optional speech input,
 * and a marker for the current position. onCreate loads the layout and scales the marker bitmap,
 * then asks for the map. onMapReady either uses coordinates already held in Location or starts the
 * Location permission flow, which later calls getNewLatLng. Both paths draw the marker through
 * UpdateLocation. getPlacsList enqueues a search whose callback fills geoNames and mAdapter.
 * onClick moves the camera to the picked result and empties that shared list.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.trafficupdate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.LocationInterface
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit.ApiClintRetrofit
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit.ApiIntetface
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.place.PlacesAdapter
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.place.PlacesClickListener

class TrafficUpdateEarthMap : AppCompatActivity(), GoogleMap.OnMarkerClickListener,OnMapReadyCallback,LocationInterface, PlacesClickListener {


    // Empty until the first answer, so clearing the field before any answer has a list to clear.
    var mAdapter = PlacesAdapter(this, ArrayList<ApiResponce.Geoname>(), this)
    var geoNames = ArrayList<ApiResponce.Geoname>()
    lateinit var locationClass: Location
    private var latitude  = 0.00
    private var longitude = 0.00
    lateinit var latLngg :LatLng
    /**
     * Its parity picks whether a marker tap shows or hides the info window. UpdateLocation resets
     * it to 0, so the first tap on a new marker shows the window.
     */
    private var check = 0
    /**
     * Its parity picks 3D (tilt 90) or flat (tilt 0) in Dimension, starting with 3D.
     */
    private var camCheck = 0
    lateinit var mGoogleMap : GoogleMap
    lateinit var smallMarker : Bitmap
    lateinit var prefs: SharedPreferences
    lateinit var editor : SharedPreferences.Editor
    lateinit var source_lat : String
    lateinit var source_ln : String
    private val SPEECH_CODE = 1

    var checktarget = true
    /**
     * The callback reads this with !! when it retries an empty 103 search, so it must be set
     * before such a search is sent.
     */
    var newPlace : String? = null
    var mUserName : String = ""
    /**
     * Passed as the maximum-results argument of getWord, as a string.
     */
    var maxResult : String = "4"
    /**
     * Returning true consumes the tap, so the map's default marker handling is skipped and only
     * this toggle acts. Taps 0, 2, 4 show the window, and taps 1, 3 hide it.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (check % 2 == 0){
            marker?.showInfoWindow()
        }else {
            marker?.hideInfoWindow()
        }
        check ++
        return true
    }

    /**
     * position indexes geoNames, the list the adapter shows. A result with a null or non-numeric
     * lat or lng throws here. checktarget is lowered before the text edits below, which fire the
     * watcher attached in onCreate.
     */
    override fun onClick(view: View, position: Int) {
        checktarget = false
        val name = geoNames.get(position).getName()
        source_lat = geoNames.get(position).getLat()!!
        source_ln = geoNames.get(position).getLng()!!
        val latLng = LatLng(source_lat.toDouble(), source_ln.toDouble())
        UpdateMap(latLng)
        // Clearing and then appending replaces the box text with the picked name.
        findViewById<EditText>(R.id.traffictext).text.clear()
        findViewById<EditText>(R.id.traffictext)?.append(name)
        geoNames.clear()
        mAdapter?.notifyDataSetChanged()
        val autocompletePlaces = findViewById<LinearLayout>(R.id.sourceTraffic)
        autocompletePlaces.visibility = View.GONE
        hideKeyboard(this)
    }

    /**
     * Called by Location once a fix is known. It stores the fix so CurrentLocation can return to
     * it, then redraws the marker and turns traffic on.
     */
    override fun getNewLatLng(latlng: LatLng) {
        latitude = latlng.latitude
        longitude = latlng.longitude
        latLngg = latlng
        if (mGoogleMap != null){
            UpdateLocation(latLngg)
            mGoogleMap.setTrafficEnabled(true);
        }
    }


    /**
     * A cached coordinate of exactly 0.0 on either axis counts as unknown. In that case the
     * permission flow runs, and the marker is drawn later in getNewLatLng.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap!!

        if (Location.latitude!=0.0 && Location.longitude!= 0.0){
            if (mGoogleMap != null) {
                UpdateLocation(LatLng(Location.latitude,
                        Location.longitude))
                latLngg = LatLng(Location.latitude,
                        Location.longitude)
                mGoogleMap.setTrafficEnabled(true);
            }
        }else{
            locationClass = Location(this@TrafficUpdateEarthMap,this)
             locationClass.initPermission()
        }

    }

    /**
     * The marker bitmap is scaled to 110 by 110 pixels before getMapAsync is called, so it exists
     * by the time UpdateLocation draws the marker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.traffic_update)
        mUserName = resources.getString(R.string.username)
        prefs = getSharedPreferences("gps", Context.MODE_PRIVATE)
        editor = prefs.edit()
        val markerBitmap = (resources.getDrawable(R.drawable.p_12) as BitmapDrawable).bitmap
        smallMarker = Bitmap.createScaledBitmap(markerBitmap, 110, 110, false)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        findViewById<EditText>(R.id.traffictext).setOnClickListener(TrafficSearchBoxClickListener(this))
        findViewById<EditText>(R.id.traffictext)!!.addTextChangedListener(TrafficSearchTextWatcher(this))
    }

    fun Finish(view: View) {
    }
    /**
     * clear() removes every marker and overlay, so only one current-position marker is ever on the
     * map. The zoom is 16, closer than the 15 used for picked results.
     */
    fun UpdateLocation(currentlatLng:LatLng){
        mGoogleMap.clear()
        val myLocation = MarkerOptions()
        myLocation.position(currentlatLng)
        myLocation.title("Current Position")
        myLocation.icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
        mGoogleMap.addMarker(myLocation)
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlatLng, 16f))
        mGoogleMap.setOnMarkerClickListener(this)
        check = 0
    }
    /**
     * Moves only the camera and adds no marker, so the current-position marker stays where it is.
     */
    fun UpdateMap(currentlatLng:LatLng){
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlatLng, 15f))
    }
    /**
     * Hides the traffic panel and shows the signal button. Signal does the reverse.
     */
    fun TrafficButton(view: View) {
        val trafficPanel = findViewById<LinearLayout>(R.id.traffic)
        trafficPanel.visibility = View.GONE
        val signalButton = findViewById<ImageView>(R.id.signal)
        signalButton.visibility = View.VISIBLE
    }
    fun Signal(view: View) {
        val trafficPanel = findViewById<LinearLayout>(R.id.traffic)
        trafficPanel.visibility = View.VISIBLE
        val signalButton = findViewById<ImageView>(R.id.signal)
        signalButton.visibility = View.GONE
    }
    /**
     * Does nothing until a location has been stored by onMapReady or getNewLatLng.
     */
    fun CurrentLocation(view: View) {
        if (::latLngg.isInitialized){
            UpdateLocation(latLngg)
        }
    }

    /**
     * Keeps the current camera target and sets zoom 16 with north up. Only the tilt alternates
     * between calls.
     */
    fun Dimension(view: View) {
        if (camCheck%2 == 0){
            val cameraPosition = CameraPosition.Builder()
                    .target(mGoogleMap.getCameraPosition().target)
                    .zoom(16f)     // sets the zoom
                    .bearing(0f)
                    .tilt(90f)
                    .build()
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }else  {
            val cameraPosition = CameraPosition.Builder()
                    .target(mGoogleMap.getCameraPosition().target)
                    .zoom(16f)     // sets the zoom
                    .bearing(0f)
                    .tilt(0f)
                    .build()
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
        camCheck++
    }
    /**
     * Each request gets its own callback carrying reqCode, which decides whether an empty answer
     * is retried.
     */
    fun getPlacsList(plac: String, maxi: String, uesr: String, reqCode: Int) {
        val apiService = ApiClintRetrofit.getClient()!!.create(ApiIntetface::class.java)
        val call = apiService.getWord(plac,maxi,uesr)
        call.enqueue(TrafficPlaceSearchCallback(this@TrafficUpdateEarthMap, reqCode, uesr))
    }

    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view?.getWindowToken(), 0)
    }

    fun Speak(view: View) {
        promptSpeechInput(SPEECH_CODE)
    }

    /**
     * Asks for free-form English speech. Devices with no recognizer get a short toast instead of a
     * crash.
     */
    fun promptSpeechInput(requestCode : Int) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Speak.")
        try {
            startActivityForResult(intent, SPEECH_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    applicationContext,
                    "Speech option not supported in device",
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The first recognized phrase is appended to the search box, after checktarget is raised, so
     * the text watcher sees the change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SPEECH_CODE -> {
                if (resultCode == RESULT_OK && requestCode==SPEECH_CODE) {
                    checktarget = true
                    val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    findViewById<EditText>(R.id.traffictext).text.append(result?.get(0).toString())

                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
