/*
 * Presents nearby-place categories, each handled by a method that takes a View, the shape used for
 * layout click handlers. Most handlers call a matching find method on NearbyPlacesViewModel. Food,
 * Police, Shopping, bakery and train instead open a Maps search at currentLatLng, Airports serves
 * a cached result or starts an airport search, and Mike starts speech recognition. onCreate sets
 * up the view model and schedules a location fetch one second later, using the client set in
 * onStart. It then either asks for location permission or connects a GoogleApiClient through
 * LocationHelper, and has a ResultObserver watch placesData, which Airports fills.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.nearby

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cache.PlacesCache
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import helpers.PlacesHelper
import listeners.BackClearOrPanoramaClickListener
import location.LocationHelper
import location.LocationHelperCallback
import location.PermissionAllowListener
import location.PermissionDenyListener
import models.PlacesResult
import observers.ResultObserver
import viewmodels.AirportSearchTask
import viewmodels.NearbyPlacesViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NearbyPlaces : AppCompatActivity(), LocationHelperCallback {

    /**
     * Assigned in onStart; reading it before then throws.
     */
    lateinit var locationClient: FusedLocationProviderClient
    lateinit var nearbyViewModel: NearbyPlacesViewModel

    lateinit var adPlaceholder: FrameLayout

    /**
     * Never null: it falls back to 0,0 until the view model holds a location, so the !! in the
     * map-search handlers cannot throw.
     */
    val currentLatLng: LatLng get() = nearbyViewModel.currentLatLng ?: LatLng(0.0, 0.0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nearby_places)

        //getting view model instance
        nearbyViewModel =
            ViewModelProvider(this).get(NearbyPlacesViewModel::class.java)

        //fetching the location details
        Handler().postDelayed(
            {
                // The one-second delay means onStart has already assigned locationClient by the
                // time this reads it.
                nearbyViewModel.fetchLocation(locationClient, this@NearbyPlaces)
            }, 1000L
        )

        adPlaceholder = findViewById(R.id.fl_adplaceholder)
        val adLayout = findViewById<LinearLayout>(R.id.adLayout)
        val sharedPreference = this.getSharedPreferences("earth", MODE_PRIVATE)
        val editor = sharedPreference.edit()
        // The helper is both the connection callback and the failure listener for the api client
        // built below, and it keeps that client in its apiClient field.
        val locationHelper = LocationHelper(this, this)

        //showing the permission prompt unless the "earth" flag is set
        val loginPreferences: SharedPreferences =
            locationHelper.context.getSharedPreferences("earth", MODE_PRIVATE)
        val loginEditor: SharedPreferences.Editor =
            locationHelper.context.getSharedPreferences("earth", MODE_PRIVATE)
                .edit()
        // The flag defaults to false, so when it has never been stored the permission dialog is
        // shown.
        val keepMe: Boolean = loginPreferences.getBoolean(
            "earth",
            false
        )
        if (!keepMe) {
            // The dialog is not cancelable, so the user must pick a button: yes goes to
            // PermissionAllowListener and no goes to PermissionDenyListener, which receives the
            // helper.
            AlertDialog.Builder(locationHelper.context)
                .setTitle("Permission")
                .setMessage("Location permission is required to provide you the awesome features through this app.")
                .setPositiveButton(
                    android.R.string.yes,
                    PermissionAllowListener()
                )
                .setNegativeButton(
                    android.R.string.no,
                    PermissionDenyListener(
                        locationHelper
                    )
                )
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show()
        } else {
            // the api client is built once and kept by the helper
            var apiClient = locationHelper.apiClient
            if (apiClient == null) {
                val builder = GoogleApiClient.Builder(locationHelper.context)
                builder.addConnectionCallbacks(locationHelper)
                builder.addOnConnectionFailedListener(locationHelper)
                builder.addApi(LocationServices.API)
                apiClient = builder.build()
                locationHelper.apiClient = apiClient
            }
            // connect is called whether the client was just built or was already held by the
            // helper.
            apiClient.connect()
        }

        // With this activity as lifecycle owner, the observer gets updates only while the activity
        // is started and is removed when it is destroyed.
        nearbyViewModel.placesData.observe(this,
            ResultObserver(this, 11)
        )

        val backBtnNear: ImageView = findViewById(R.id.backBtnNear)
        // Uses the same 11 that is passed to the ResultObserver above.
        backBtnNear.setOnClickListener(BackClearOrPanoramaClickListener(this, 11))

    }

    override fun onStart() {
        super.onStart()
        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Shows the progress dialog on both paths. It serves airports from PlacesCache when a fetch
     * time exists and the view model judges it still valid, and otherwise starts a new search.
     */
    fun Airports(view: View) {
        nearbyViewModel.showProgressDialog(this, "Fetching Airport...")

        val airportsFetchedAt = PlacesCache.airportsFetchedAt
        val useCache  =  (airportsFetchedAt != null && nearbyViewModel.isCacheValid(airportsFetchedAt))
        if (useCache) {
            Log.e(nearbyViewModel.tag, "getNearByAirPort: again")
            val placesData = nearbyViewModel.placesData
            // placesData is set to PlacesResult(0) synchronously, before the cached list is handed
            // to PlacesHelper.
            placesData.value = PlacesResult(0)
            PlacesHelper.postCachedPlaces(PlacesCache.cachedAirports, placesData, nearbyViewModel)
        } else {
            // The fetch time is stamped before the search runs, so a tap made while this search is
            // still running already finds a fetch time.
            PlacesCache.airportsFetchedAt = Date()
            // AirportSearchTask is the coroutine body. It runs on the IO dispatcher inside
            // viewModelScope, so it is cancelled when the view model is cleared.
            nearbyViewModel.viewModelScope.launch(Dispatchers.IO, block = AirportSearchTask(
                nearbyViewModel,
                null
            ))
        }

    }

    fun Ambulance(view: View) {
        nearbyViewModel.findAmbulance(this)
    }

    fun Atm(view: View) {
        // Any exception from findAtm is logged, and the tap then has no effect.
        try {
            nearbyViewModel.findAtm(this)
        } catch (e: Exception) {
            Log.e(nearbyViewModel.tag, "Atm: ${e.message}")
        }
    }

    fun Bar(view: View) {
        nearbyViewModel.findBar(this)
    }

    fun Bowling(view: View) {
        nearbyViewModel.findBowling(this)
    }

    fun Bus(view: View) {
        nearbyViewModel.findBus(this)
    }

    fun Cafe(view: View) {
        nearbyViewModel.findCafe(this)
    }

    fun Casino(view: View) {
        nearbyViewModel.findCasino(this)
    }

    fun Cinema(view: View) {
        nearbyViewModel.findCinema(this)
    }

    fun College(view: View) {
        nearbyViewModel.findCollege(this)
    }

    fun Currency(view: View) {
        nearbyViewModel.findCurrencyExchange(this)
    }

    fun Dentist(view: View) {
        nearbyViewModel.findDentist(this)
    }

    fun Doctor(view: View) {
        nearbyViewModel.findDoctor(this)
    }

    fun Finish(view: View) {
        finish()
    }

    fun FireStation(view: View) {
        nearbyViewModel.findFireStation(this)
    }

    fun Food(view: View) {
        // Before a location is known currentLatLng is 0,0, which Maps reads as a search around the
        // user; the same holds for Police, Shopping, bakery and train.
        openMapsSearch(currentLatLng!!.latitude, currentLatLng!!.longitude, "Food")
    }

    fun Fuel(view: View) {
        nearbyViewModel.findFuel(this)
    }

    fun Gas(view: View) {
        nearbyViewModel.findGasStation(this)
    }

    fun HistoricalPlaces(view: View) {
        nearbyViewModel.findHistoricalPlaces(this)
    }

    fun Hospital(view: View) {
        nearbyViewModel.findHospital(this)
    }

    fun Hotel(view: View) {
        nearbyViewModel.findHotel(this)
    }

    fun Mechanic(view: View) {
        nearbyViewModel.findMechanic(this)
    }

    fun MedicalCollege(view: View) {
        nearbyViewModel.findMedicalCollege(this)
    }

    /**
     * Starts a free-form English recognizer under request code 1; onActivityResult only passes the
     * result on to super.
     */
    fun Mike(view: View) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Speak.")
        try {
            // If no app on the device handles speech recognition, a short toast is shown instead.
            startActivityForResult(intent, 1)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                "Speech option not supported in device",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Mosque and mosque run the same search.
     */
    fun Mosque(view: View) {
        nearbyViewModel.findMosque(this)
    }

    fun Police(view: View) {
        openMapsSearch(currentLatLng!!.latitude, currentLatLng!!.longitude, "Police")
    }

    fun Salon(view: View) {
        nearbyViewModel.findSalon(this)
    }

    fun Shopping(view: View) {
        openMapsSearch(currentLatLng!!.latitude, currentLatLng!!.longitude, "Shopping")
    }

    fun bakery(view: View) {
        openMapsSearch(currentLatLng!!.latitude, currentLatLng!!.longitude, "Bakery")
    }

    fun bank(view: View) {
        nearbyViewModel.findBank(this)
    }

    fun cake(view: View) {
        nearbyViewModel.findCakeShop(this)
    }

    fun church(view: View) {
        nearbyViewModel.findChurch(this)
    }

    fun jewellery(view: View) {
        nearbyViewModel.findJewellery(this)
    }

    fun mosque(view: View) {
        nearbyViewModel.findMosque(this)
    }

    fun museum(view: View) {
        nearbyViewModel.findMuseum(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun park(view: View) {
        nearbyViewModel.findPark(this)
    }

    fun petstore(view: View) {
        nearbyViewModel.findPetStore(this)
    }

    fun pharmacy(view: View) {
        nearbyViewModel.findPharmacy(this)
    }

    fun railway(view: View) {
        nearbyViewModel.findRailwayStation(this)
    }

    fun school(view: View) {
        nearbyViewModel.findSchool(this)
    }

    fun shoeshop(view: View) {
        nearbyViewModel.findShoeShop(this)
    }

    fun shoppingmall(view: View) {
        nearbyViewModel.findShoppingMall(this)
    }

    fun snookerrclub(view: View) {
        nearbyViewModel.findSnookerClub(this)
    }

    fun sport(view: View) {
        nearbyViewModel.findSportsPlaces(this)
    }

    fun stadium(view: View) {
        nearbyViewModel.findStadium(this)
    }

    fun train(view: View) {
        openMapsSearch(currentLatLng!!.latitude, currentLatLng!!.longitude, "Train Station")
    }

    /**
     * Builds a geo URI centred on the given point with the query appended, so 12.5, 77.6 and
     * "Police" give geo:12.5,77.6?q=Police. The intent is limited to the Google Maps package, so
     * when Maps is absent ActivityNotFoundException is thrown and its store listing is opened
     * instead.
     */
    fun openMapsSearch(
        latitude: Double,
        longitude: Double,
        query: String
    ) {
        val gmmIntentUri =
            Uri.parse("geo:$latitude,$longitude?q=$query")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            startActivity(mapIntent)
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.apps.maps")
                )
            )
        }
    }

    fun university(view: View) {
        nearbyViewModel.findUniversity(this)
    }

    fun zoo(view: View) {
        nearbyViewModel.findZoo(this)
    }
}
