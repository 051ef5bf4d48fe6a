/*
 * Hosts a place search screen: a Mapbox map with the user's pulsing location puck, a query field,
 * and a SearchResultsView that SearchEngineUiAdapter fills from an online geocoding engine and an
 * offline engine. onCreate wires these up in order. Picking an online result or a history item
 * passes its coordinates to startNavigation. If LocationUtils.isLocationEnabled returns true, that
 * opens CustomNavigationActivity; otherwise it calls showLocationDialog. Showing either kind of
 * result list hides the map. onStart assigns the FusedLocationProviderClient that the delayed
 * coroutine from onCreate hands to EarthViewModel.showCurrentLocation, and the map's stop,
 * low-memory and destroy callbacks are forwarded from the activity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import ads.AdsManager
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callbacks.ActivityResultHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.search.ApiType
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.offline.OfflineResponseInfo
import com.mapbox.search.offline.OfflineSearchEngine
import com.mapbox.search.offline.OfflineSearchEngineSettings
import com.mapbox.search.offline.OfflineSearchResult
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.search.ui.adapter.engines.SearchEngineUiAdapter
import com.mapbox.search.ui.view.CommonSearchViewConfiguration
import com.mapbox.search.ui.view.DistanceUnitType
import com.mapbox.search.ui.view.SearchResultsView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.LocationSettingsUpdater
import handlers.SearchClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.BackClearOrPanoramaClickListener
import utils.LocationUtils
import viewmodels.EarthViewModel
import java.util.ArrayList


class SearchingActivity : AppCompatActivity() {

    /**
     * Assigned inside onCreate's try block, so every lifecycle override checks isInitialized
     * before forwarding a call to it.
     */
    private lateinit var mapViewEarth: MapView
    private lateinit var earthViewModel: EarthViewModel
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var searchResultsView: SearchResultsView

    /**
     * Public lateinit, assigned late in onCreate after the map and hint setup; reading it before
     * that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var searchController: SearchEngineUiAdapter

    /**
     * Assigned only in onStart, which runs after onCreate; the coroutine launched in onCreate
     * reads it after a one-second delay.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient


    companion object{
        /**
         * Zero; used in this activity as the request code for the location permission request.
         */
        const val UNSET_VALUE = 0

    }


    class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
    /**
     * Coordinates reach CustomNavigationActivity as strings under destLat and destLng, so the
     * receiver must parse them back, e.g. 40.5 arrives as "40.5". With location off, nothing
     * starts and the enable-location dialog appears instead.
     */
    private fun startNavigation(activity: SearchingActivity, lat: Double, lng: Double) {
        if (LocationUtils.isLocationEnabled(this)) {
            startActivity(
                Intent(applicationContext, CustomNavigationActivity::class.java)
                    .putExtra("destLat", lat.toString())
                    .putExtra("destLng", lng.toString())
            )
        } else {
            showLocationDialog()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_searching)

        val adContainer = findViewById<LinearLayout>(R.id.adLayout)


        AdsManager.loadBannerAd(this, adContainer)
        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this runs in onCreate; results go to an ActivityResultHandler built with this
        // activity and 7.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 7)
        )

        try {
            mapViewEarth = findViewById(R.id.mapViewEarth)

            searchResultsView = findViewById(R.id.search_results_view_new)

            // Distances in the results list are shown in imperial units.
            val searchViewConfiguration = CommonSearchViewConfiguration(DistanceUnitType.IMPERIAL)
            searchResultsView.initialize(SearchResultsView.Configuration(searchViewConfiguration))

            earthViewModel = ViewModelProvider(this).get(EarthViewModel::class.java)
            val etSearch = findViewById<EditText>(R.id.query_edit_text)
            val ivClear = findViewById<ImageView>(R.id.ivClear)

            ivClear.setOnClickListener(BackClearOrPanoramaClickListener(etSearch, 4))

            val ivSearch = findViewById<ImageView>(R.id.ivSearch)
            ivSearch.setOnClickListener(SearchClickListener(1, etSearch, this))

            // Loads the Mapbox Streets style through the public accessor, which returns the same
            // MapView as mapViewEarth.
            getMapViewEarth().getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")

            // Turns on the location puck and draws a pulsing ring around the user's position.
            mapViewEarth.location
                .updateSettings {
                    enabled = true


                    pulsingEnabled = true
                }
            earthViewModel.setupMapView(mapViewEarth, this)
            // Runs on the main thread after a one-second wait; by then onStart has assigned
            // fusedLocationProviderClient, which showCurrentLocation receives together with this
            // activity and the map.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000L)
                earthViewModel.showCurrentLocation(fusedLocationProviderClient,this@SearchingActivity,mapViewEarth)
                Log.d("EarthViewModel", "onCreate: ")
            }

            etSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
            // "Where to ?" is 10 characters and the whole hint is 44, so the spans below make
            // indices 0 to 10 larger and black, and indices 10 to 44 smaller and tinted.
            val spannableText = SpannableString("Where to ?\nEnter place and click search icon")

            // Bigger text size for "Where to ?"
            spannableText.setSpan(RelativeSizeSpan(1.3f), 0, "Where to ?".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableText.setSpan(ForegroundColorSpan(Color.BLACK), 0, "Where to ?".length, 0)

            // Smaller text size for the next line
            spannableText.setSpan(RelativeSizeSpan(0.75f), "Where to ?".length, "Where to ?\nEnter place and click search icon".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The second range runs from index 10 to 44, covering the newline and the whole
            // instruction line, shrunk to 0.75 and colored with R.color.txt_xolor.
            val color = ContextCompat.getColor(applicationContext, R.color.txt_xolor)
            spannableText.setSpan(ForegroundColorSpan(color), "Where to ?".length, "Where to ?\nEnter place and click search icon".length, 0)

            // Set the spannable text to the EditText hint
            etSearch.hint = spannableText

            // Connects the results view to two engines: online geocoding with built-in data
            // providers, and an offline engine. The listener below decides what each tap on the
            // list does.
            searchController = SearchEngineUiAdapter(
                searchResultsView,
                SearchEngine.createSearchEngineWithBuiltInDataProviders(ApiType.GEOCODING, SearchEngineSettings()),
                OfflineSearchEngine.create(OfflineSearchEngineSettings())
            ).apply {
                addSearchListener(object : SearchEngineUiAdapter.SearchListener {
                    override fun onError(e: Exception) {
                        Toast.makeText(applicationContext, "Error happened: $e", Toast.LENGTH_SHORT).show()
                    }

                    override fun onFeedbackItemClick(responseInfo: ResponseInfo) {
                        Log.e("TAG", "feedback: $responseInfo")
                    }

                    // Offline results only show a toast with their name; unlike online results,
                    // they do not start navigation.
                    override fun onOfflineSearchResultSelected(
                        searchResult: OfflineSearchResult,
                        responseInfo: OfflineResponseInfo
                    ) {
                        val toastText = "OfflineSearchResult clicked: ${searchResult.name}"
                        Toast.makeText(applicationContext, toastText, Toast.LENGTH_SHORT).show()
                    }

                    override fun onPopulateQueryClick(
                        searchSuggestion: SearchSuggestion,
                        responseInfo: ResponseInfo,
                    ) {
                        // Copies the suggestion's name into the query field so the user can edit
                        // it or search it again.
                        etSearch.setText(searchSuggestion.name)

                        Log.e("TAG", "SearchResult clicked:query ")
                    }

                    override fun onSearchResultsShown(
                        category: SearchSuggestion,
                        results: ArrayList<SearchResult>,
                        responseInfo: ResponseInfo,
                    ) {
                        Log.e("TAG", "onCategoryResultsShown: ${category.name}")

                    }

                    // An online result's coordinate is split into latitude and longitude and sent
                    // straight to startNavigation.
                    override fun onSearchResultSelected(
                        searchResult: SearchResult,
                        responseInfo: ResponseInfo,
                    ) {
                        val point = searchResult.coordinate
                        startNavigation(this@SearchingActivity,point.latitude(),point.longitude())
                        Log.e("TAG", "SearchResult clickedgfh" +point.latitude() + ": " )
                    }

                    override fun onSuggestionSelected(searchSuggestion: SearchSuggestion) {

                        Log.e("TAG", "suggestion selected: ${searchSuggestion.address}" )
                    }

                    override fun onSuggestionsShown(
                        results: ArrayList<SearchResult>,
                        responseInfo: ResponseInfo,
                    ) {

                        Log.e("TAG", "onCategoryResultsShown: " )
                        // Once suggestions appear, the map is removed from layout (GONE, not
                        // INVISIBLE), and nothing in this activity sets it back to visible.
                        mapViewEarth.visibility= View.GONE
                    }

                    // A history entry navigates the same way as an online result, using its stored
                    // coordinate.
                    override fun onHistoryItemClick(historyRecord: HistoryRecord) {
                        val point = historyRecord.coordinate

                        startNavigation(this@SearchingActivity,point.latitude(),point.longitude())

                    }

                    override fun onOfflineSearchResultsShown(
                        results: ArrayList<OfflineSearchResult>,
                        responseInfo: OfflineResponseInfo
                    ) {
                        mapViewEarth.visibility= View.GONE
                        Log.e("TAG", "onOfflineSearchResultsShown: " )

                    }
                })
            }

            etSearch.addTextChangedListener(SearchTextWatcher())


            // Fine and coarse location are requested together, only when fine location is not yet
            // granted; the request code is UNSET_VALUE.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    UNSET_VALUE
                )
            }

        }catch (e:Exception){

        }

    }

    override fun onStart() {
        super.onStart()

        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        }catch (e:Exception){

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // mapViewEarth may still be unset if onCreate's setup failed before assigning it, so each
        // forwarded call checks isInitialized first.
        if (::mapViewEarth.isInitialized) {
            mapViewEarth.onDestroy()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::mapViewEarth.isInitialized) {
            mapViewEarth.onLowMemory()
        }
    }

    override fun onStop() {
        super.onStop()

        if (::mapViewEarth.isInitialized) {
            mapViewEarth.onStop()
        }
    }
    fun getMapViewEarth(): MapView {
        return mapViewEarth
    }
    /**
     * Builds the enable-location dialog from gps_loc_dialog. Its enable button and close icon get
     * listeners that read the dialog through a shared Ref holder.
     */
    fun showLocationDialog() {
        val dialog: Dialog
        // Holder the click listeners read the dialog from
        val dialogRef = Ref.ObjectRef<Dialog>()
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.gps_loc_dialog, null)
        builder.setView(dialogView)
        dialog = builder.create()
        // The holder is filled right after create(), so both click listeners below receive the
        // built dialog through it.
        dialogRef.element = dialog
        val btnEnableLoc: LinearLayout = dialogView.findViewById(R.id.btnEnableLoc)
        val ivCross: ImageView = dialogView.findViewById(R.id.iv_cross)
        btnEnableLoc.setOnClickListener(LocationSettingsUpdater(2, dialogRef, this))
        ivCross.setOnClickListener(com.mapbox.maps.plugin.compass.CloseOrNavigateClickListener(dialogRef, 5))
        // Showing a dialog while the activity is finishing can fail with a window token error, so
        // it is shown only when the activity is still alive.
        if (!dialog.isShowing) {
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

}
