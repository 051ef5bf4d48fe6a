package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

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
)
