package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.view.View

/** Told which row of the place suggestions was tapped. */
interface PlacesClickListener {
    fun onClick(view: View, position: Int)
}
