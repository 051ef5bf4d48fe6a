/*
 * Gives the ocean list model a short name within the kg package.
 */
package kg

typealias OceanModel = com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExOceans
