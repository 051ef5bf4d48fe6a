/*
 * Fills one saved-address row with the address and label text. It attaches new delete and share
 * listeners built from this holder and the bound model.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class AddressHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun DataHandler(addressModel: AddressModel, position: Int) {
        view.findViewById<TextView>(R.id.addressitem).text= addressModel.address
        view.findViewById<TextView>(R.id.linkitem).text= addressModel.label
        // Holders are recycled, so each bind replaces the listeners left from the row this holder
        // showed before.
        view.findViewById<TextView>(R.id.del).setOnClickListener(DeleteAddressClickListener(this, addressModel, position ))
        view.findViewById<TextView>(R.id.share).setOnClickListener(ShareAddressClickListener(this, addressModel))
    }
}
