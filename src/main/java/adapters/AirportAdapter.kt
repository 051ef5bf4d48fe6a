/*
 * Shows airports in the shared explore rows. Each AirportModel becomes a row of name, address and
 * image, and the three taps reach AirportAdapterListener with the row's position.
 */
package adapters

import android.content.Context
import model.AirportModel

class AirportAdapter(context: Context, airports: ArrayList<AirportModel>, listener: AirportAdapterListener) :
    ExploreRowAdapter<AirportModel>(
        context, airports, { ExploreRowAdapter.Row(it.name, it.address, it.image) },
        listener::onWallpaperClick, listener::onDetailClick, listener::onStreetViewClick
    ) {

    interface AirportAdapterListener {
        fun onWallpaperClick(position: Int)
        fun onDetailClick(position: Int)
        fun onStreetViewClick(position: Int)
    }
}
