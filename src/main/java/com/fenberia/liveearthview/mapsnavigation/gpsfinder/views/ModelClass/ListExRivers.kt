/*
 * Immutable river record that holds its facts as text, with coordinates and an image resource id.
 * Getters alias image and length and pass the name to streetViewFile.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

class ListExRivers(
    val name: String,
    val info: String,
    val lenth: String,
    val source: String,
    val mouth: String,
    val basinsize: String,
    val countries: String,
    val latitude: Double,
    val longitude: Double,
    val drawableRiver: Int
) {
    val image get() = drawableRiver
    val length get() = lenth
    val streetViewLocation get() = streetViewFile(name)
}
