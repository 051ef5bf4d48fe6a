/*
 * Shows rivers in the shared explore rows, with the countries text as the place line. The three
 * taps reach ItemClickListener with the row's adapter position.
 */
package adapters

import android.content.Context
import models.RiverModel

class RiversAdapter(context: Context, rivers: MutableList<RiverModel>, listener: ItemClickListener) :
    ExploreRowAdapter<RiverModel>(
        context, rivers, { ExploreRowAdapter.Row(it.name, it.countries, it.image) },
        listener::onWallpapersClick, listener::onDetailsClick, listener::onStreetViewClick
    ) {

    interface ItemClickListener {
        fun onWallpapersClick(position: Int)
        fun onDetailsClick(position: Int)
        fun onStreetViewClick(position: Int)
    }
}
