/*
 * Gives the country list model the short name PlaceItem within kg.
 */
package kg

typealias PlaceItem = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExCountries
