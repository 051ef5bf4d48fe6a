/*
 * Desert record whose getters alias its image and area fields and pass the name to streetViewFile.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

class ListExDeserts(
    val name: String,
    val drawableDesert: Int,
    val info: String,
    val area: String,
    val latitude: Double,
    val longitude: Double
) {
    val image get() = drawableDesert
    val surfaceArea get() = area
    val streetViewLink get() = streetViewFile(name)
}
