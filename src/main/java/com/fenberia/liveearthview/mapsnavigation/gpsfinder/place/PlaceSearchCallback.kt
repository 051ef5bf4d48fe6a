/*
 * Receives the answer to a place search started by PlacesActivity.getPlacsList and writes the
 * results back into that activity. A body with geonames replaces the activity's list and builds a
 * fresh PlacesAdapter bound to its RecyclerView. A body without geonames falls back by request
 * code: a search made while typing (103) is sent again as 102, and an empty 102 hides the cencle
 * icon. A non-2xx response shows a toast instead.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.view.View
import android.widget.Toast

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaceSearchCallback internal constructor(private val activity: PlacesActivity, private val reqCode: Int) :
    Callback<ApiResponce?> {
    override fun onResponse(call: Call<ApiResponce?>, response: Response<ApiResponce?>) {
        try {
            if (response.isSuccessful) {
                val responce = response.body()
                if (responce != null) {
                    if (responce.geonames != null) {
                        activity.geoNames = responce.geonames!!
                        activity.mAdapter = PlacesAdapter(activity, activity.geoNames, activity)
                        activity.recyclerView!!.adapter = activity.mAdapter
                        activity.mAdapter!!.setMyList(activity.geoNames)
                    } else {
                        // Example: typing sends "Rome" with 103; if no geonames come back, "Rome"
                        // is sent again with 102, and an empty 102 ends the chain without another
                        // request.
                        if (reqCode == 103) {
                            activity.getPlacsList(activity.newPlace!!, activity.maxResult, activity.mUserName, 102)
                        } else if (reqCode == 102) {
                            activity.cencle!!.visibility = View.GONE
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        activity.cencle!!.visibility = View.GONE
                    }
                }
            } else {
                Toast.makeText(activity, "No data found please try again.", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<ApiResponce?>, t: Throwable) {
    }
}
