/*
 * Shows oceans in the shared explore rows with the coordinate place line, as in "Lat: 10.0 , Lon:
 * -30.5". imageUrl is the picture, and taps reach ItemClickListener by position.
 */
package adapters

import android.content.Context
import kg.OceanModel

class OceansAdapter(context: Context, oceans: MutableList<OceanModel>, listener: ItemClickListener) :
    ExploreRowAdapter<OceanModel>(
        context, oceans, { ExploreRowAdapter.Row(it.name, "Lat: ${it.latitude} , Lon: ${it.longitude}", it.imageUrl) },
        listener::onWallpapersClick, listener::onDetailsClick, listener::onStreetViewClick
    ) {

    interface ItemClickListener {
        fun onWallpapersClick(position: Int)
        fun onDetailsClick(position: Int)
        fun onStreetViewClick(position: Int)
    }
}
