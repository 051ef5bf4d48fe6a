/*
 * Sets up a place-search screen on a Mapbox map. onCreate inflates and checks the layout, builds a
 * SearchingBinding, loads the map with a pulsing location puck and hands it to EarthViewModel. It
 * then wires the clear and search icons and fills a RecyclerView of MapBoxResponse suggestions. A
 * FusedLocationProviderClient is fetched in onCreate and again in onStart, and both the view
 * model's showCurrentLocation coroutine and the last-location listener depend on that field being
 * set first.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

import jf.SearchingBinding

import kf.ClearOrBackClickListener
import kf.SearchOrBackClickListener
import kf.LastLocationListener
import kf.TurnByTurnBinding

import kg.MapBoxResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pg.EarthViewModel

import uf.SuggestionAdapter

class NewSearchingActivity : AppCompatActivity() {
    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchingBinding
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var earthViewModel: EarthViewModel
    private val TAG = "NewSearchingActivity"
    /**
     * This list is passed to SuggestionAdapter in onCreate as the data behind rvSuggestions.
     */
    val suggestions: ArrayList<MapBoxResponse> = ArrayList<MapBoxResponse>()
    private lateinit var adapter: SuggestionAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var mapViewEarth: MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind it, failing on the first required view that is missing
        val rootView = layoutInflater.inflate(R.layout.activity_new_searching, null, false)
        // missingId always holds the ID being tested, so the exception below names the first
        // absent view; if adLayout and card_view exist but imageView8 does not, the message
        // reports imageView8.
        var missingId = R.id.adLayout
        var views: SearchingBinding? = null
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.adLayout) != null) {
            missingId = R.id.card_view
            if (ViewBindings.findChildViewById<CardView>(rootView, R.id.card_view) != null) {
                missingId = R.id.imageView8
                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView8) != null) {
                    missingId = R.id.ivClear
                    if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivClear) != null) {
                        missingId = R.id.ivSearch
                        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivSearch) != null) {
                            // The first five IDs are only checked for presence and are not stored
                            // in the binding.
                            missingId = R.id.mapView
                            // This cast runs before the mapView check, so the root of
                            // activity_new_searching must be a ConstraintLayout even when a later
                            // lookup fails.
                            val layout = rootView as ConstraintLayout
                            if (ViewBindings.findChildViewById<MapView>(rootView, R.id.mapView) != null) {
                                missingId = R.id.progress_circular
                                val progressCircular =
                                    ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_circular)
                                if (progressCircular != null) {
                                    missingId = R.id.query_edit_text
                                    val queryEditText =
                                        ViewBindings.findChildViewById<EditText>(rootView, R.id.query_edit_text)
                                    if (queryEditText != null) {
                                        missingId = R.id.rvSuggestions
                                        val rvSuggestions =
                                            ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvSuggestions)
                                        if (rvSuggestions != null) {
                                            // The binding keeps only the root, the progress bar,
                                            // the query field and the suggestion list.
                                            views = SearchingBinding(layout, progressCircular, queryEditText, rvSuggestions)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        binding = views ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        // Must precede the findViewById calls below, which search the content view set here.
        setContentView(binding.root)
        earthViewModel = ViewModelProvider(this).get(EarthViewModel::class.java)

        mapViewEarth = findViewById(R.id.mapView)
        // The style loads asynchronously; the location settings below are applied without waiting
        // for it.
        mapViewEarth.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")

        mapViewEarth.location.updateSettings { enabled = true
            pulsingEnabled = true }
        // The map is handed to the view model after the location component is enabled.
        earthViewModel.setupMap(mapViewEarth, this)

        // Dispatchers.Main posts this block instead of running it inline, so it runs after
        // onCreate returns, by which time the client assignment further down has executed.
        lifecycleScope.launch(Dispatchers.Main) {
            earthViewModel.showCurrentLocation(
                fusedLocationProviderClient,
                this@NewSearchingActivity,
                mapViewEarth
            )
        }
        val ivClear: ImageView = findViewById(R.id.ivClear)
        // Both icon listeners receive this activity and the same constant 2.
        ivClear.setOnClickListener(ClearOrBackClickListener(this, 2))
        val ivSearch: ImageView = findViewById(R.id.ivSearch)
        ivSearch.setOnClickListener(SearchOrBackClickListener(this, 2))
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // The adapter gets the activity, the shared suggestions list and a TurnByTurnBinding built
        // on this activity.
        adapter = SuggestionAdapter(this, suggestions, TurnByTurnBinding(this))
        binding.rvSuggestions.layoutManager = LinearLayoutManager(this)
        binding.rvSuggestions.adapter = adapter
        // This assignment must come before the lastLocation call below, which reads the field.
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        } catch (e: Exception) {
        }
        // Asks for the cached last fix; LastLocationListener receives this activity and is called
        // only on success.
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener(LastLocationListener(this@NewSearchingActivity))
    }

    /**
     * Runs on each return to the foreground and replaces the client stored in onCreate with a
     * freshly fetched one.
     */
    override fun onStart() {
        super.onStart()
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        } catch (e: Exception) {
        }
    }
}
