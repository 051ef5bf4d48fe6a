/*
 * Shows deserts in the shared explore rows, with the place line built from coordinates: latitude
 * 23.4 and longitude 25.6 read "Lat: 23.4 , Lon: 25.6". Taps reach DesertItemListener.
 */
package adapters

import android.content.Context
import models.DesertModel

class DesertsAdapter(context: Context, deserts: MutableList<DesertModel>, listener: DesertItemListener) :
    ExploreRowAdapter<DesertModel>(
        context, deserts, { ExploreRowAdapter.Row(it.name, "Lat: ${it.latitude} , Lon: ${it.longitude}", it.image) },
        listener::onWallpapersClick, listener::onDetailsClick, listener::onStreetViewClick
    ) {

    interface DesertItemListener {
        fun onWallpapersClick(pos: Int)
        fun onDetailsClick(pos: Int)
        fun onStreetViewClick(pos: Int)
    }
}
