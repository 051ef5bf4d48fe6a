package uf

import adapters.ExploreRowAdapter
import android.content.Context
import kg.PlaceItem

/** A world-tour country's places: picture, name and address; details, wallpapers and 360° view. */
class PlacesAdapter(context: Context, places: ArrayList<PlaceItem>, listener: OnPlaceClickListener) :
    ExploreRowAdapter<PlaceItem>(
        context, places, { ExploreRowAdapter.Row(it.name, it.address.trim(), it.image) },
        listener::onWallpaperClick, listener::onDetailsClick, listener::onStreetViewClick
    ) {

    interface OnPlaceClickListener {
        fun onDetailsClick(position: Int)
        fun onWallpaperClick(position: Int)
        fun onStreetViewClick(position: Int)
    }
}
