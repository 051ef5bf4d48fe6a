/*
 * Button handler for the shop category, sharing the collapse-then-search steps of the other nearby
 * listeners.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap

import android.view.View

import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/**
 * Collapses the sliding panel, then searches for shops around latitudeSearch/longitudeSearch.
 */
internal class NearbyShopClickListener internal constructor(private val liveEarthMap: LiveEarthMap) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // A layout without sliding_layout makes this click throw.
        val slidingLayout =
            liveEarthMap.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        // The category goes out as "shops", plural, unlike "atm" and "airport".
        liveEarthMap.showNearBy(liveEarthMap.latitudeSearch, liveEarthMap.longitudeSearch, "shops")
    }
}
