/*
 * Shows peaks in the shared explore rows from name, address and imageUrl. A tap on the row itself
 * calls onItemClick, the listener's detail action.
 */
package adapters

import android.content.Context
import models.PeakModel

class PeakAdapter(context: Context, peaks: MutableList<PeakModel>, listener: Listener) :
    ExploreRowAdapter<PeakModel>(
        context, peaks, { ExploreRowAdapter.Row(it.name, it.address, it.imageUrl) },
        listener::onWallpaperClick, listener::onItemClick, listener::onStreetViewClick
    ) {

    interface Listener {
        fun onWallpaperClick(position: Int)
        fun onItemClick(position: Int)
        fun onStreetViewClick(position: Int)
    }
}
