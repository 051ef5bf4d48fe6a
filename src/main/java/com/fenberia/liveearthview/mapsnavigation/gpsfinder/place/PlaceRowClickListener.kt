/*
 * Passes a row click to the adapter's listener, with the position captured when the row was bound.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.view.View

internal class PlaceRowClickListener(private val adapter: PlacesAdapter, private val position: Int) : View.OnClickListener {

	override fun onClick(view: View) {
		adapter.listener.onClick(view, position)
	}
}
