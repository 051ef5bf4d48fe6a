/*
 * Airport record whose fields can be set only through the full constructor, because every setter
 * is private. The no-argument constructor leaves empty strings, zero coordinates and a zero image
 * id. Getters alias several fields under clearer names and pass name to streetViewFile.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass

class ListExModelAirPort {

    var address: String = ""
        private set
    var code: String = ""
        private set
    var elevation: String = ""
        private set
    var annualpassanger: String = ""
        private set
    /**
     * Declared nullable, yet both constructors store a non-null value here.
     */
    var annualfligth: String? = ""
        private set
    /**
     * Stored by the full constructor but private with no getter, so nothing outside the class
     * reads it.
     */
    private var area: String = ""
    var website: String? = ""
        private set
    var imagestreetview: Int = 0
        private set
    var latitude: Double = 0.toDouble()
        private set
    var longitude: Double = 0.toDouble()
        private set
    /** The airport's name as the wallpaper screen knows it. */
    var name: String = ""
        private set
    val height get() = elevation
    val annualPassengers get() = annualpassanger
    val annualFlights get() = annualfligth
    val image get() = imagestreetview
    val streetViewImage get() = streetViewFile(name)

    constructor() {
    }

    /**
     * name is last and has a default, so calls that give only the first ten arguments still
     * compile.
     */
    constructor(
        address: String, code: String, elevation: String, annualpassanger: String,
        annualfligth: String, area: String, website: String, imagestreetview: Int,
        latitude: Double, longitude: Double, name: String = ""
    ) {
        this.name = name

        this.address = address
        this.code = code
        this.elevation = elevation
        this.annualpassanger = annualpassanger
        this.annualfligth = annualfligth
        this.area = area
        this.website = website
        this.imagestreetview = imagestreetview
        this.latitude = latitude
        this.longitude = longitude
    }
}
