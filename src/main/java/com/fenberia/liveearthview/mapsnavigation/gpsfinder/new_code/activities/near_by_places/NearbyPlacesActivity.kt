/*
 * Shows a screen of nearby-place categories, each tied to a handler that either asks
 * NearbyPlacesViewModel to look up that category or opens a geo URI for it directly. onCreate
 * builds the view model and observes its placesData with a ResultObserver. After a one-second
 * delay it asks the view model to fetch the location through locationClient, which onStart
 * creates. The geo-URI handlers read the position back through latLng, which is backed by the view
 * model's currentLatLng. A microphone handler starts speech recognition and shows a toast when no
 * app can take the request.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng

import observers.ResultObserver
import viewmodels.NearbyPlacesViewModel

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.databinding.ActivityNearbyPlacesBinding

class NearbyPlacesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityNearbyPlacesBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewModel = ViewModelProvider(this).get(NearbyPlacesViewModel::class.java)
        // The runnable runs on the main thread no sooner than a second after onCreate, by which
        // time onStart has normally assigned locationClient. Reading the lateinit field before
        // that assignment would throw UninitializedPropertyAccessException.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel!!.fetchLocation(locationClient, this)
        } , 1000)
        viewModel!!.placesData.observe(this, ResultObserver(this, 11))
    }


    /**
     * Request code sent with the speech intent; onActivityResult does not check it and only
     * forwards to super.
     */
    private val speechRequestCode = 1

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onStart, so a new client replaces the old one each time the activity is started
     * again. The delayed fetch in onCreate reads whichever client is current when it runs.
     */
    lateinit var locationClient: FusedLocationProviderClient
    /**
     * Created in onCreate; every handler and latLng dereference it with !!, so they rely on
     * onCreate having run first.
     */
    var viewModel: NearbyPlacesViewModel? = null
    /**
     * Read only by the geo-URI handlers (police, train station, shopping, bakery). Before the first
     * fix it is 0,0, which the map app reads as a search around the user.
     */
    val latLng: LatLng get() = viewModel!!.currentLatLng ?: LatLng(0.0, 0.0)



    fun Finish(view: View?) {
        finish()
    }

    fun Mike(view: View?) {
        // Asks for free-form recognition in English with a spoken prompt. If no installed app can
        // handle this action, startActivityForResult throws ActivityNotFoundException, and the
        // catch turns that into a short toast instead of a crash.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Speak.")
        try {
            startActivityForResult(intent, speechRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                "Speech option not supported in device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStart() {
        super.onStart()

        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult (
        requestCode: Int, resultCode: Int, data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun Ambulance(view: View?) {
        // Delegates to the view model with this activity as the context. Most category handlers
        // below follow this pattern, and none of them read their View argument.
        viewModel!!.findAmbulance(this)
    }

    fun FireStation(view: View?) {
        viewModel!!.findFireStation(this)
    }

    fun Police(view: View) {
        // Builds a geo URI from the stored position (0,0 before the first fix). Example: a
        // position of 33.6, 73.0 gives "geo:33.6,73.0?q=police".
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=police")))
    }

    fun Hospital(view: View?) {
        viewModel!!.findHospital(this)
    }

    fun Hotel(view: View?) {
        viewModel!!.findHotel(this)
    }

    fun MedicalCollege(view: View?) {
        viewModel!!.findMedicalCollege(this)
    }

    fun Mechanic(view: View?) {
        viewModel!!.findMechanic(this)
    }

    fun Fuel(view: View?) {
        viewModel!!.findFuel(this)
    }

    fun Mosque(view: View?) {
        viewModel!!.findMosque(this)
    }

    fun Gas(view: View?) {
        viewModel!!.findGasStation(this)
    }

    fun Dentist(view: View?) {
        viewModel!!.findDentist(this)
    }

    fun Bowling(view: View?) {
        viewModel!!.findBowling(this)
    }

    fun Cinema(view: View?) {
        viewModel!!.findCinema(this)
    }

    fun Casino(view: View?) {
        viewModel!!.findCasino(this)
    }

    fun Bus(view: View?) {
        viewModel!!.findBus(this)
    }

    fun Atm(view: View?) {
        viewModel!!.findAtm(this)
    }

    fun HistoricalPlaces(view: View?) {
        viewModel!!.findHistoricalPlaces(this)
    }

    fun train(view: View) {
        // The query keeps its space unescaped. With no fix yet it gives "geo:0.0,0.0?q=train
        // station".
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=train station")))
    }

    /**
     * Same geo-URI pattern as Police, with the query shopping.
     */
    fun Shopping(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=shopping")))
    }

    fun zoo(view: View?) {
        viewModel!!.findZoo(this)
    }

    fun park(view: View?) {
        viewModel!!.findPark(this)
    }

    fun bank(view: View?) {
        viewModel!!.findBank(this)
    }

    fun church(view: View?) {
        viewModel!!.findChurch(this)
    }

    fun Salon(view: View?) {
        viewModel!!.findSalon(this)
    }

    fun mosque(view: View?) {
        // Calls the same findMosque as Mosque, so both handlers behave the same way.
        viewModel!!.findMosque(this)
    }

    fun museum(view: View?) {
        viewModel!!.findMuseum(this)
    }

    fun bakery(view: View) {
        // Opens a geo URI for bakery directly instead of going through the view model, like train
        // and Shopping.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=bakery")))
    }

    fun cake(view: View?) {
        viewModel!!.findCakeShop(this)
    }

    fun stadium(view: View?) {
        viewModel!!.findStadium(this)
    }

    fun jewellery(view: View?) {
        viewModel!!.findJewellery(this)
    }

    fun petstore(view: View?) {
        viewModel!!.findPetStore(this)
    }

    fun Bar(view: View?) {
        viewModel!!.findBar(this)
    }

    fun university(view: View?) {
        viewModel!!.findUniversity(this)
    }

    fun railway(view: View?) {
        viewModel!!.findRailwayStation(this)
    }

    fun school(view: View?) {
        viewModel!!.findSchool(this)
    }

    fun pharmacy(view: View?) {
        viewModel!!.findPharmacy(this)
    }

    fun snookerrclub(view: View?) {
        viewModel!!.findSnookerClub(this)
    }

    fun Airports(view: View?) {
    }

    fun Currency(view: View?) {
        viewModel!!.findCurrencyExchange(this)
    }

    fun Cafe(view: View?) {
        viewModel!!.findCafe(this)
    }

    fun Doctor(view: View?) {
        viewModel!!.findDoctor(this)
    }

    fun Food(view: View?) {
        throw NullPointerException()
    }

    fun shoppingmall(view: View?) {
        // Unlike Shopping, which builds a geo URI itself, this handler passes the lookup to the
        // view model's findShoppingMall.
        viewModel!!.findShoppingMall(this)
    }

    fun College(view: View?) {
        viewModel!!.findCollege(this)
    }

    fun sport(view: View?) {
        viewModel!!.findSportsPlaces(this)
    }

    fun shoeshop(view: View?) {
        viewModel!!.findShoeShop(this)
    }


}
