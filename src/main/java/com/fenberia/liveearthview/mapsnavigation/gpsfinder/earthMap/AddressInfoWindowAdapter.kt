/*
 * Supplies a Google Maps info window that shows a single address string, fixed when the adapter is
 * built, for any marker. The view is inflated from marker_layout through the LiveEarthMap
 * activity's layout inflater.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap

import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class AddressInfoWindowAdapter internal constructor(
    private val liveEarthMap: LiveEarthMap,
    private val foundAddress: String
) : GoogleMap.InfoWindowAdapter {
    /**
     * Because this returns a non-null view, the map uses it as the whole window and does not
     * consult getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View {
        val view = liveEarthMap.getLayoutInflater().inflate(R.layout.marker_layout, null)
        val tv_location = view.findViewById<TextView>(R.id.location)
        tv_location.setSelected(true)
        // The same address appears for every marker this adapter serves.
        tv_location.setText(foundAddress.toString())
        return view
    }

    override fun getInfoContents(marker: Marker): View {
        val view = liveEarthMap.getLayoutInflater().inflate(R.layout.marker_layout, null)
        val tv_location = view.findViewById<TextView>(R.id.location)
        tv_location.setSelected(true)
        tv_location.setText(foundAddress.toString())
        return view
    }
}
