package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

/**
 * Read-only country entry. Every field is fixed by the constructor.
 */
class ListExCountries(
    val name: String,
    val drawable: Int,
    val info: String,
    val address: String,
    val area: String,
    val latitude: Double,
    val longitude: Double
)
