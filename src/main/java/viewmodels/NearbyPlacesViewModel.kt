/*
 * Tracks the user's position from fused location updates and, for one category at a time, asks the
 * Mapbox Search Box category endpoint for up to ten places in a box around that position. Each
 * findX method calls find with a fixed category string. find shows a progress dialog on the
 * calling activity, runs search on the IO dispatcher, and hands the list to
 * PlacesHelper.postCachedPlaces together with placesData and this model. fetchLocation has to
 * deliver a position before any search, because search returns an empty list while currentLatLng
 * is null. find opens the dialog but does not close it; hideProgressDialog is public so another
 * caller can.
 */
package viewmodels

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import helpers.PlacesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.NearbyPlace
import models.PlacesResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Date

/**
 * Nearby places of the older category screens: keeps the user's position and searches each category around it with
 * the Search Box category search, posting the places found to placesData.
 */
class NearbyPlacesViewModel : ViewModel() {
    val tag = "NearbyPlacesViewModel"
    /**
     * Each search result reaches observers through this LiveData, which find passes to
     * PlacesHelper.postCachedPlaces along with the list.
     */
    val placesData = MutableLiveData<PlacesResult>()
    /**
     * The location callback writes this on the main looper and search reads it on an IO thread. It
     * stays null until the first update arrives, and each later update replaces it.
     */
    var currentLatLng: LatLng? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Registers for continuous updates with a default LocationRequest, delivered on the main
     * looper; each delivered batch replaces currentLatLng with its newest location.
     */
    fun fetchLocation(client: FusedLocationProviderClient, activity: Activity) {
        client.requestLocationUpdates(LocationRequest.create(), object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch can hold several locations and the last one is the newest; an empty
                // batch leaves the previous position in place.
                locationResult.locations.lastOrNull()?.let { currentLatLng = LatLng(it.latitude, it.longitude) }
            }
        }, Looper.getMainLooper())
    }

    fun showProgressDialog(activity: Activity, message: String) {
        // Keeps a reference to the shown dialog so hideProgressDialog can dismiss it later.
        progressDialog = ProgressDialog.show(activity, null, message)
    }

    fun hideProgressDialog() {
        // Does nothing when no dialog has been shown.
        progressDialog?.dismiss()
    }

    /** Cached places are kept for five minutes after their search started. */
    fun isCacheValid(fetchedAt: Date) = Date().time - fetchedAt.time < 5 * 60 * 1000

    /** The places of category inside the box of ±0.1° around the user; none without a position or on error. */
    fun search(category: String): List<NearbyPlace> {
        // With no position there is nothing to search around, so no request is sent.
        val at = currentLatLng ?: return emptyList()
        // The box is west,south,east,north in degrees, in the order the bbox parameter takes. For
        // lat 48.85 and lng 2.35 it is about 2.25,48.75,2.45,48.95, though the string holds each
        // Double's full digits.
        val bbox = listOf(at.longitude - 0.1, at.latitude - 0.1, at.longitude + 0.1, at.latitude + 0.1).joinToString(",")
        // limit=10 caps the number of places returned, and category goes into the path exactly as
        // given.
        val url = "https://api.mapbox.com/search/searchbox/v1/category/$category?limit=10&bbox=$bbox&access_token=YOUR_MAPBOX_ACCESS_TOKEN"
        return try {
            // execute blocks, so search has to run off the main thread, as find arranges. use
            // closes the response on every path, including the early return for an unsuccessful
            // status.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return emptyList()
                // Each feature keeps its name and its coordinates under properties. If a field is
                // missing, the read throws, and the catch below turns that into an empty list.
                JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("features").map {
                    val properties = it.asJsonObject.getAsJsonObject("properties")
                    val coordinates = properties.getAsJsonObject("coordinates")
                    // NearbyPlace takes latitude before longitude, which is the reverse of the
                    // bbox order above.
                    NearbyPlace(properties.get("name").asString, coordinates.get("latitude").asDouble, coordinates.get("longitude").asDouble)
                }
            }
        } catch (e: Exception) {
            // Network, body and parse failures all end as an empty list, so an error looks the
            // same to the caller as finding no places.
            emptyList()
        }
    }

    /**
     * Shared by every findX method: it shows the dialog, then searches inside viewModelScope, so
     * the job is cancelled when the model is cleared.
     */
    private fun find(activity: Activity, category: String) {
        showProgressDialog(activity, "Fetching $category...")
        // Inside launch, this is the coroutine scope, so the model is passed by its qualified
        // this.
        viewModelScope.launch(Dispatchers.IO) { PlacesHelper.postCachedPlaces(search(category), placesData, this@NearbyPlacesViewModel) }
    }

    /**
     * Each method sends its own category id in the URL path; for example, findMechanic searches
     * carRepair and findRailwayStation searches trainStation.
     */
    fun findAmbulance(activity: Activity) = find(activity, "ambulance")
    fun findAtm(activity: Activity) = find(activity, "atm")
    fun findBank(activity: Activity) = find(activity, "bank")
    fun findBar(activity: Activity) = find(activity, "bar")
    fun findBowling(activity: Activity) = find(activity, "bowling")
    fun findBus(activity: Activity) = find(activity, "bus")
    fun findCafe(activity: Activity) = find(activity, "cafe")
    fun findCakeShop(activity: Activity) = find(activity, "cake")
    fun findCasino(activity: Activity) = find(activity, "casino")
    fun findChurch(activity: Activity) = find(activity, "church")
    fun findCinema(activity: Activity) = find(activity, "cinema")
    fun findCollege(activity: Activity) = find(activity, "college")
    fun findCurrencyExchange(activity: Activity) = find(activity, "currency")
    fun findDentist(activity: Activity) = find(activity, "dentist")
    fun findDoctor(activity: Activity) = find(activity, "doctor")
    fun findFireStation(activity: Activity) = find(activity, "fireStation")
    fun findFuel(activity: Activity) = find(activity, "fuel")
    fun findGasStation(activity: Activity) = find(activity, "gas")
    fun findHistoricalPlaces(activity: Activity) = find(activity, "historical")
    fun findHospital(activity: Activity) = find(activity, "hospital")
    fun findHotel(activity: Activity) = find(activity, "hotel")
    fun findJewellery(activity: Activity) = find(activity, "jewelery")
    fun findMechanic(activity: Activity) = find(activity, "carRepair")
    fun findMedicalCollege(activity: Activity) = find(activity, "medical")
    fun findMosque(activity: Activity) = find(activity, "mosque")
    fun findMuseum(activity: Activity) = find(activity, "museum")
    fun findPark(activity: Activity) = find(activity, "park")
    fun findPetStore(activity: Activity) = find(activity, "petStore")
    fun findPharmacy(activity: Activity) = find(activity, "pharmacy")
    fun findRailwayStation(activity: Activity) = find(activity, "trainStation")
    fun findSalon(activity: Activity) = find(activity, "saloon")
    fun findSchool(activity: Activity) = find(activity, "school")
    fun findShoeShop(activity: Activity) = find(activity, "shoes")
    fun findShoppingMall(activity: Activity) = find(activity, "shoppingMall")
    fun findSnookerClub(activity: Activity) = find(activity, "snookerClub")
    fun findSportsPlaces(activity: Activity) = find(activity, "sports")
    fun findStadium(activity: Activity) = find(activity, "stadium")
    fun findUniversity(activity: Activity) = find(activity, "university")
    fun findZoo(activity: Activity) = find(activity, "zoo")
}
