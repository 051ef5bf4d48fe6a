package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

/**
 * drawableOceans is private and cannot be read from outside.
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

)
