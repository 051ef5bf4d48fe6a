/*
 * Immutable world-wonder record whose getters alias the image, height and construction fields and
 * pass the name to streetViewFile.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

class ListExModelWorldWonders(
    val name:String, val address:String, val heigth:String,
    val latitude:Double,val longitude:Double,
    val constructrd:String, val drawablewonder:Int
) {
    val image get() = drawablewonder
    val height get() = heigth
    val constructed get() = constructrd
    val streetViewLocation get() = streetViewFile(name)
}
