/*
 * Handles the answer to one place-name search started by the traffic map activity. A successful
 * body's geoname list becomes the activity's result list, gets a fresh PlacesAdapter in the
 * traffic RecyclerView, and the list and its container are shown. An empty answer to a request
 * tagged 103 sends one follow-up search tagged 102. An empty answer to a 102 request is only
 * logged. Network failures are only logged.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.trafficupdate

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.place.PlacesAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrafficPlaceSearchCallback(private val trafficUpdateEarthMap: TrafficUpdateEarthMap, private val reqCode: Int, val username: String) : Callback<ApiResponce> {
    /**
     * Stays null when the body is missing or holds no list, and that null is what sends control to
     * the request-code branches below.
     */
    var geonames : ArrayList<ApiResponce.Geoname> ? = null
    override fun onResponse(call: Call<ApiResponce>, response: Response<ApiResponce>) {
        Log.d("response", "onResponse code " + response.code())
        if (response.isSuccessful) {
            val responce = response.body()
            if (responce != null) {
                geonames = responce.getGeonames()
            }
            if (geonames != null) {
                // The activity's list and the adapter's list are the same object from here on, so
                // when a result is picked, the activity can clear geoNames and the adapter empties
                // too.
                trafficUpdateEarthMap.geoNames = geonames!!
                trafficUpdateEarthMap.mAdapter = PlacesAdapter(trafficUpdateEarthMap, trafficUpdateEarthMap.geoNames!!, trafficUpdateEarthMap)
                trafficUpdateEarthMap.findViewById<RecyclerView>(R.id.recyclerViewTraffic)!!.setHasFixedSize(true)
                trafficUpdateEarthMap.findViewById<RecyclerView>(R.id.recyclerViewTraffic)!!.layoutManager = LinearLayoutManager(trafficUpdateEarthMap)
                trafficUpdateEarthMap.findViewById<RecyclerView>(R.id.recyclerViewTraffic)!!.adapter = trafficUpdateEarthMap.mAdapter
                trafficUpdateEarthMap.mAdapter!!.setMyList(trafficUpdateEarthMap.geoNames!!)
                trafficUpdateEarthMap.mAdapter.notifyDataSetChanged()
                Log.d("response", "onResponse when Get Result $reqCode")
            } else if (reqCode == 103) {
                // first lookup found nothing, retry with request code 102
                Log.d("response", "onResponse For first fail $reqCode")
                // The follow-up uses code 102, and a 102 answer never asks again, so at most two
                // requests are made. newPlace must already be set, or the !! throws.
                trafficUpdateEarthMap.getPlacsList(trafficUpdateEarthMap.newPlace!!, trafficUpdateEarthMap.maxResult, trafficUpdateEarthMap.mUserName, 102)
            } else if (reqCode == 102) {
                Log.d("response", "Geo Code For $reqCode")
            }
            // The list area is shown after every successful HTTP answer, even an empty one or one
            // that started a retry.
            trafficUpdateEarthMap.findViewById<RecyclerView>(R.id.recyclerViewTraffic).visibility = View.VISIBLE
            val autocompletePlaces = trafficUpdateEarthMap.findViewById<LinearLayout>(R.id.sourceTraffic)
            autocompletePlaces.visibility = View.VISIBLE
        } else {
            if (response.code() == 401) {
                response.errorBody()
                response.message()
            }
        }
    }
    override fun onFailure(call: Call<ApiResponce>, t: Throwable) {
        Log.e("Responce", "onFailure: getPlacsList: $t")
    }
}
