/*
 * Feeds a list of AddressModel rows into a RecyclerView. Each row inflates adress_items into an
 * AddressHolder, and binding passes the holder both the model at that index and the index itself.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class AddressAdapter (addresses: ArrayList<AddressModel>) :
    RecyclerView.Adapter<AddressHolder>() {
    private val address=addresses

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adress_items, parent, false)

        return AddressHolder(view)
    }

    override fun getItemCount(): Int {
        return address.size
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        // The position goes along so the delete listener can tell SavedAddreses which row to drop.
        holder.DataHandler(address[position],position)
    }

}
