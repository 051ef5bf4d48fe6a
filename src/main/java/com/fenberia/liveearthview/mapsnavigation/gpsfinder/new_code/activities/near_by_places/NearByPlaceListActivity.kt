/*
 * Shows a scrolling list of nearby places taken from PlaceCache and sends a tapped place on to
 * CustomNavigationActivity. onCreate inflates the layout by hand and checks that each view it
 * needs exists. It wraps those views in NearByPlaceListBinding, starts a banner ad and attaches
 * the RecyclerView. The activity registers itself as the adapter's PlaceClickListener, so a
 * navigation request reaches navigateToDestination, which passes the coordinates on as string
 * extras.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import jf.NearByPlaceListBinding
import pf.NearByPlace
import pf.PlaceCache
import uf.NearByPlaceAdapter
import ads.AdHelper
import androidx.viewbinding.ViewBindings

class NearByPlaceListActivity : AppCompatActivity(), NearByPlaceAdapter.PlaceClickListener {
    lateinit var activityNearByPlaceListBinding: NearByPlaceListBinding
    var places: ArrayList<NearByPlace> = arrayListOf()
    val tag = "NearByPlaceListActivity"
    lateinit var neaByListAdapter: NearByPlaceAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_near_by_place_list, null, false)
        // Looks up a child by id and throws with the resource name when it is absent. A layout
        // that lacks a view therefore fails at creation instead of at first use.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val adLayout = findRequiredView<LinearLayout>(R.id.adLayout)
        val backBtnList = findRequiredView<ImageView>(R.id.backBtnList)
        // These lookups only check that the view is present; the result is not kept in the
        // binding.
        findRequiredView<ConstraintLayout>(R.id.constraintLayout5)
        val nearByRecyclerview = findRequiredView<RecyclerView>(R.id.nearByRecyclerview)
        findRequiredView<TextView>(R.id.textView_ListName)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        activityNearByPlaceListBinding = NearByPlaceListBinding(backBtnList, adLayout, root, nearByRecyclerview)
        setContentView(root)

        AdHelper.loadBannerAd(this@NearByPlaceListActivity, activityNearByPlaceListBinding.adLayout)

        activityNearByPlaceListBinding.backBtnList.setOnClickListener {
            finish() // This will go back to the previous activity
        }

        // The adapter is built from the list PlaceCache.places holds when onCreate runs. Nothing
        // here tells it about later changes.
        places = PlaceCache.places
        activityNearByPlaceListBinding.nearByRecyclerview.layoutManager = LinearLayoutManager(this)
        neaByListAdapter = NearByPlaceAdapter(places)
        activityNearByPlaceListBinding.nearByRecyclerview.adapter = neaByListAdapter
        Log.e(tag, "inItRecyclerView: ${places.size}")

        // Registers this activity as the adapter's PlaceClickListener, whose navigateToDestination
        // is implemented below.
        neaByListAdapter.placeClickListener = this


    }
    override fun onStart() {
        super.onStart()
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * The parameters arrive longitude first, so callers must keep that order. Both values are sent
     * as strings under "destLat" and "destLng", so the receiver has to read them as string extras
     * and parse them.
     */
    override fun navigateToDestination(destLng: Double, destLat: Double) {
        startActivity(
            Intent(applicationContext, CustomNavigationActivity::class.java)
                .putExtra("destLat", destLat.toString())
                .putExtra("destLng", destLng.toString())
        )
    }
}
