package com.fenberia.liveearthview.mapsnavigation.gpsfinder.databinding

import android.view.LayoutInflater
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** View binding of NearbyPlacesActivity, the newer version of the older nearby screen with its layout and click names. */
class ActivityNearbyPlacesBinding(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityNearbyPlacesBinding(inflater.inflate(R.layout.nearby_places, null, false))
    }
}
