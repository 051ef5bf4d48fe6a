/*
 * Immutable ocean record that holds its area and depth facts as text, with coordinates. Getters
 * give shorter names and pass the name to streetViewFile for the street-view location.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

/**
 * drawableOceans is private; it is read as imageUrl.
 */
class ListExOceans(
    val name: String,
    private val drawableOceans: Int,
    val info: String,
    val surfarcearea: String,
    val averagedepth: String,
    val maximumdepth: String,
    val icelands: String,
    val latitude: Double,
    val longitude: Double

) {
    val imageUrl get() = drawableOceans
    val surfaceArea get() = surfarcearea
    val avgDepth get() = averagedepth
    val maxDepth get() = maximumdepth
    val streetViewLocation get() = streetViewFile(name)
}
