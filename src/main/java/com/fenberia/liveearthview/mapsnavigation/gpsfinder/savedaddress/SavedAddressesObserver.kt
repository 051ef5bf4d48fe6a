/*
 * Receives the saved-address query result for SavedAddreses and builds its list screen. It stores
 * the list, wraps it in an AddressAdapter, and attaches that adapter to the recycler with a
 * one-column grid. Errors and the Disposable are ignored, so a failed query leaves the list unset.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.savedaddress

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressAdapter
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressModel

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SavedAddressesObserver(private val savedaddr:SavedAddreses) : SingleObserver<List<AddressModel>> {

	override fun onError(e: Throwable) {
	
	}
	
	override fun onSubscribe(d: Disposable) {
	
	}
	
	override fun onSuccess(t: List<AddressModel>) {
		// The query result must be an ArrayList at run time for this cast to succeed, because
		// Delete removes items from this list.
		savedaddr.addreses = t as ArrayList<AddressModel>
		savedaddr.adapter = AddressAdapter(savedaddr.addreses)
		savedaddr.findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(savedaddr, 1)
		savedaddr.findViewById<RecyclerView>(R.id.recycler).adapter = savedaddr.adapter
		savedaddr.adapter.notifyDataSetChanged()
	}
}
