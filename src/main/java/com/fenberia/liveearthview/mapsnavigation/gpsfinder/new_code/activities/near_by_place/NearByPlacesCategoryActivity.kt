/*
 * Lets the user pick a place category and finds up to 10 matching places around the device's last
 * known location. onCreate reads that location once, if fine or coarse location permission is
 * granted, into latitude and longitude. Each category click handler passes a category key to
 * fetchNearbyPlaces. That method serves PlaceCache entries younger than 5 minutes, and otherwise
 * queries the Mapbox Search Box category endpoint with a bounding box around the stored
 * coordinates, then caches the result. The callback either opens NoDataFoundActivity for an empty
 * list or puts the places into PlaceCache.places for NearByPlaceListActivity. The progress dialog
 * field is shared by the location lookup and every fetch.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_place

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places.NearByPlaceListActivity
import ads.AdHelper
import databinding.ActivityNearByPlacesCategoryBinding
import pf.NearByPlace
import pf.PlaceCache
import qf.CategoryFeatureCollection
import java.util.Date
import kotlin.math.abs

/**
 * Lint's permission check is suppressed because the only location call, lastLocation in onCreate,
 * runs only after the explicit permission check there.
 */
@SuppressLint("MissingPermission")
class NearByPlacesCategoryActivity : AppCompatActivity() {
    companion object {
        /**
         * Not read anywhere in this class.
         */
        const val NO_VALUE = 0
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so the views
     * exist before any listener is set on them.
     */
    private val binding: ActivityNearByPlacesCategoryBinding by lazy {
        ActivityNearByPlacesCategoryBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Reused for every network response. onError empties it before handing it back.
     */
    private val nearByPlaces = ArrayList<NearByPlace>()
    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private val logTag = this::class.java.simpleName
    /**
     * Set in onCreate and used only there; it stays null until then.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Holds the most recently created dialog; showProgress replaces it and hideProgress dismisses
     * it without clearing it.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Both coordinates stay 0.0 until a non-null last location arrives, so a fetch made before
     * that, or without permission, is centred on 0,0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Sets up the layout, the ad, and the location client, then starts an asynchronous location
     * lookup that may finish after the user has already tapped a category.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Loads the collapsible ad into its layout slot as soon as the content view is set.
        AdHelper.loadCollapsibleAd(this, binding.collapsibleAdLayout)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // Either permission is enough. With neither, no lookup is made and no dialog appears, so
        // fetches use 0,0.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The text passes through showProgress, which wraps it in its own "Fetching ... ...."
            // prefix and suffix.
            showProgress(this, "Fetching Locations please wait")
            // lastLocation can succeed with null when no fix is cached. In that case the
            // coordinates are left unchanged. The dialog closes on success and on failure.
            locationClient?.lastLocation?.addOnSuccessListener {
                if (it != null) {
                    latitude = (it.latitude)
                    longitude = (it.longitude)
                }
                hideProgress()
            }?.addOnFailureListener { hideProgress() }
        }
        // The back button dispatches a normal back press and then calls finish explicitly.
        binding.backBtnNear.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()

        }

    }


    /**
     * Delivers places for one category key to callback, which receives an empty list when nothing
     * was found, the response is malformed or the request fails. On a network response the list
     * handed over is the shared nearByPlaces field, so a later fetch clears and refills the same
     * object the earlier callback received.
     */
    fun fetchNearbyPlaces(
        category: String,
        callback: (ArrayList<NearByPlace>) -> Unit
    ) {
        // The dialog is shown before the cache check, so the cache path below must hide it too.
        showProgress(this, category)
        // The cache check uses the category key alone, not the coordinates, so cached places from
        // an earlier location are reused within the 5-minute window.
        if (PlaceCache.isCached(category)) {
            // Use the cached places if they are less than 5 minutes old
            val minutesSinceCached =
                abs(PlaceCache.getTimestamp(category)!!.time - (Date()).time) / (60 * 1000)
            Log.e(logTag, "isDiffernceLessThen5Min: $minutesSinceCached")
            if (minutesSinceCached < 5) {
                // The callback gets a new ArrayList filled from the cached places rather than the
                // list returned by getCachedPlaces.
                val dataList = ArrayList<NearByPlace>()
                dataList.addAll(PlaceCache.getCachedPlaces(category))
                hideProgress()
                callback.invoke(dataList)
                return
            }
        }

        // Bounding box of about 7.2 degrees around the last known location
        val minLon = longitude - 7.199999999999999
        val maxLon = longitude + 7.199999999999999
        val maxLat = latitude + 7.199999999999999
        val minLat = latitude - 7.199999999999999
        Log.e("TAG", "bbox: $minLon\n$maxLon\n$maxLat\n$minLat")
        // The order is minLon,minLat,maxLon,maxLat, which is the west,south,east,north order the
        // query takes.
        val bbox = "$minLon,$minLat,$maxLon,$maxLat"
        // The category key becomes a path segment as given, with no encoding, and limit=10 caps
        // the results at 10 places.
        val urlString =
            "https://api.mapbox.com/search/searchbox/v1/category/" +
                    category +
                    "?limit=10&bbox=" +
                    bbox +
                    "&access_token=YOUR_MAPBOX_ACCESS_TOKEN"
        // Only the part before the access token is logged.
        Log.e(logTag, "getData: url:" + urlString.substringBefore("&access_token="))

        // Tagging with the activity instance groups this request under that tag in the networking
        // library, for example for cancel by tag.
        val request = AndroidNetworking.get(urlString)
            .setTag(this)
            .setPriority(Priority.HIGH)
            .build()
        // The JSON body is parsed into CategoryFeatureCollection before onResponse runs; parse or
        // transport failures arrive in onError instead.
        request.getAsObject(CategoryFeatureCollection::class.java, object : ParsedRequestListener<CategoryFeatureCollection> {
                override fun onResponse(response: CategoryFeatureCollection) {
                    // This aliases the nearByPlaces field; it is not a new list.
                    val dataList = nearByPlaces
                    // Clearing drops places from the previous request, since the same list object
                    // is reused.
                    dataList.clear()

                    try {
                        // A null feature list is cached as an empty list, so the same category
                        // returns empty from cache, with no request, for the next 5 minutes.
                        // Control then falls through to the callback after this if/else.
                        if (response.features == null) {
                            dataList.clear()
                            dataList.addAll(ArrayList())
                            PlaceCache.savePlaces(category, dataList)
                            hideProgress()
                            Log.e(logTag, "onResponse: data.features == null")

                        } else {
                            // An empty feature list is handled the same way as a null one: an
                            // empty list is cached and the callback after the if/else runs.
                            if (response.features.isEmpty()) {
                                dataList.clear()
                                dataList.addAll(ArrayList())
                                PlaceCache.savePlaces(category, dataList)
                                hideProgress()
                                Log.e(logTag, "onResponse: data.features.isEmpty()")

                            } else {

                                // Each feature contributes one NearByPlace built from its name and
                                // coordinates, in response order.
                                for (feature in response.features) {

                                    val placeName = feature.properties.name
                                    val placeLat = feature.properties.coordinates.latitude.toDouble()
                                    val placeLon = feature.properties.coordinates.longitude.toDouble()
                                    dataList.add(
                                        NearByPlace(
                                            placeLat,
                                            placeLon,
                                            placeName
                                        )
                                    )
                                    // The same growing list is passed to the cache after every
                                    // add, so once the loop ends the cache has been handed the
                                    // full list.
                                    PlaceCache.savePlaces(category, dataList)
                                }
                                hideProgress()
                                // The return skips the shared callback below, so the callback runs
                                // once on this path.
                                callback.invoke(dataList)
                                Log.e(logTag, "onResponse: data returned")
                                return
                            }
                        }
                        // Reached only from the null or empty branches, so dataList is empty here.
                        callback.invoke(dataList)
                    } catch (e: Exception) {
                        dataList.clear()
                        dataList.addAll(ArrayList())
                        PlaceCache.savePlaces(category, dataList)
                        hideProgress()
                        callback.invoke(dataList)

                        Log.e(logTag, "onResponse: E ${e.message}")
                    }
                }

                // Errors do not touch PlaceCache, so an earlier cache entry for this category
                // remains; the callback receives the cleared shared list.
                override fun onError(anError: ANError) {
                    Log.e(logTag, "onError: " + anError.message)
                    Log.e(logTag, "onError: " + anError.localizedMessage)
                    Log.e(logTag, "onError: " + anError.errorDetail)
                    nearByPlaces.clear()
                    hideProgress()
                    callback.invoke(nearByPlaces)
                }
            })

    }

    /**
     * The list is handed over through the shared PlaceCache.places rather than the intent.
     * Clearing first keeps an earlier category's places out of it.
     */
    fun openPlaceList(context: Context, nearByPlaceList: ArrayList<NearByPlace>) {
        PlaceCache.places.clear()
        PlaceCache.places.addAll(nearByPlaceList)
        startActivity(Intent(context, NearByPlaceListActivity::class.java))
    }

    /**
     * Each click handler below has this shape: fetch one category key, then start
     * NoDataFoundActivity when the list is empty or pass the list to openPlaceList. The public
     * one-View-parameter signature is the form a layout onClick attribute needs. The view argument
     * is never read.
     */
    fun onAirPortClick(view: View) {
        fetchNearbyPlaces("airport") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onAmbulanceClick(view: View) {
        fetchNearbyPlaces("ambulance") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onAtmClick(view: View) {
        fetchNearbyPlaces("atm") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onBankClick(view: View) {
        fetchNearbyPlaces("bank") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onBarClick(view: View) {
        fetchNearbyPlaces("bar") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onBowlingClick(view: View) {
        fetchNearbyPlaces("bowling") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onBusClick(view: View) {
        fetchNearbyPlaces("bus") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onCafeClick(view: View) {
        fetchNearbyPlaces("cafe") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onCakeClick(view: View) {
        fetchNearbyPlaces("cake") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onCasinoClick(view: View) {
        fetchNearbyPlaces("casino") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onChurchClick(view: View) {
        fetchNearbyPlaces("church") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onCinemaClick(view: View) {
        fetchNearbyPlaces("cinema") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onCollegeClick(view: View) {
        fetchNearbyPlaces("college") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)

            }
        }
    }

    fun onCurrencyClick(view: View) {
        fetchNearbyPlaces("currency") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onDentistClick(view: View) {
        fetchNearbyPlaces("dentist") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onDoctorClick(view: View) {
        fetchNearbyPlaces("doctor") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onFireStationClick(view: View) {
        // The key is camel case, fireStation; it is used both as the cache key and as the URL
        // segment.
        fetchNearbyPlaces("fireStation") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onFuelClick(view: View) {
        fetchNearbyPlaces("fuel") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onGasClick(view: View) {
        fetchNearbyPlaces("gas") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onHistoricalPlacesClick(view: View) {
        fetchNearbyPlaces("historical") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onHospitalClick(view: View) {
        fetchNearbyPlaces("hospital") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onHotelClick(view: View) {
        fetchNearbyPlaces("hotel") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onJewelleryClick(view: View) {
        // The key is spelled jewelery here, and that exact string is both the cache key and the
        // URL segment.
        fetchNearbyPlaces("jewelery") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onMechanicClick(view: View) {
        // This handler sends the key carRepair, not a key built from the method name.
        fetchNearbyPlaces("carRepair") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onMedicalCollegeClick(view: View) {
        // Sends the key medical.
        fetchNearbyPlaces("medical") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onMosqueClick(view: View) {
        fetchNearbyPlaces("mosque") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }

    }

    fun onMuseumClick(view: View) {
        fetchNearbyPlaces("museum") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onParkClick(view: View) {
        fetchNearbyPlaces("park") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onPetStoreClick(view: View) {
        fetchNearbyPlaces("petStore") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onPharmacyClick(view: View) {
        fetchNearbyPlaces("pharmacy") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onRailwayClick(view: View) {
        // Sends the key trainStation.
        fetchNearbyPlaces("trainStation") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onSalonClick(view: View) {
        // Sends the key saloon.
        fetchNearbyPlaces("saloon") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onSchoolClick(view: View) {
        fetchNearbyPlaces("school") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onShoeShopClick(view: View) {
        // Sends the key shoes.
        fetchNearbyPlaces("shoes") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onShoppingMallClick(view: View) {
        fetchNearbyPlaces("shoppingMall") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onSnookerClubClick(view: View) {
        fetchNearbyPlaces("snookerClub") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onSportClick(view: View) {
        // Sends the key sports, plural.
        fetchNearbyPlaces("sports") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {

                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onStadiumClick(view: View) {
        fetchNearbyPlaces("stadium") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onUniversityClick(view: View) {
        fetchNearbyPlaces("university") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }

    fun onZooClick(view: View) {
        fetchNearbyPlaces("zoo") {
            if (it.size == 0) {
                startActivity(Intent(TedPermissionProvider.context, NoDataFoundActivity::class.java))
            } else {
                openPlaceList(this.applicationContext, it)
            }
        }
    }


    /**
     * Does nothing while the activity is finishing, so no dialog is attached to a closing window.
     * The message is wrapped, so "airport" shows as "Fetching airport ....".
     */
    fun showProgress(activity: Activity, message: String) {
        if (activity.isFinishing) {
            return
        }
        // Each call replaces the stored dialog, so an earlier one still showing is closed first.
        hideProgress()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage("Fetching $message ....")
        progressDialog?.show()
    }

    /**
     * Dismisses only a dialog that is still showing; the field keeps its reference afterwards, so
     * repeated calls are harmless.
     */
    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }


}
