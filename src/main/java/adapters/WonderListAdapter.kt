/*
 * Shows wonders in the shared explore rows from name, address and image. The row tap calls
 * onDetailClick, and the two buttons call onWallpaperClick and onStreetViewClick.
 */
package adapters

import android.content.Context
import models.WonderModel

class WonderListAdapter(context: Context, wonders: MutableList<WonderModel>, listener: WonderClickListener) :
    ExploreRowAdapter<WonderModel>(
        context, wonders, { ExploreRowAdapter.Row(it.name, it.address, it.image) },
        listener::onWallpaperClick, listener::onDetailClick, listener::onStreetViewClick
    ) {

    interface WonderClickListener {
        fun onWallpaperClick(position: Int)
        fun onDetailClick(position: Int)
        fun onStreetViewClick(position: Int)
    }
}
