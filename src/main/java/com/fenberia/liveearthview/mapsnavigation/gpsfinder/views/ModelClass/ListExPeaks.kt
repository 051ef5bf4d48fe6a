package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/**
 * PeakAdapter sends every field as an intent extra, with latitude and longitude as Doubles.
 */
class ListExPeaks(
    val name: String,

    val elevation: String,

    val firstascent: String,

    val location: String,

    val latitude: Double,

    val longitude: Double,

    val mountainrange: String,

    val countries: String
) {
    /** The peaks have no picture of their own: one placeholder serves them all. */
    val imageUrl get() = R.drawable.peak
    val address get() = location
    val height get() = elevation
    val firstAscent get() = firstascent
    val mountain get() = mountainrange
    val streetViewLocation get() = streetViewFile(name)
}
