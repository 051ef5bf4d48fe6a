/*
 * Holds one saved address with its label and title. Its id starts at 0 until it is set.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata

class AddressModel(val address:String, val label:String, val title:String){

  var id: Int=0
}
