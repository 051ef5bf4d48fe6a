package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.view.View

/** A tap on the search box starts searching again after a place was chosen. */
class PlaceSearchBoxClickListener internal constructor(private val activity: PlacesActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.check = true
    }
}
