package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

/**
 * Country entry. Every field but countryName is fixed by the constructor.
 */
class ListExCountries(
    val name: String,
    val drawable: Int,
    val info: String,
    val address: String,
    val area: String,
    val latitude: Double,
    val longitude: Double
) {
    /** The world-tour country whose list holds this place; utils.DataUtils sets it. */
    var countryName = ""
    val placeName get() = name
    val image get() = drawable
    val streetViewName get() = streetViewFile(name)
}
