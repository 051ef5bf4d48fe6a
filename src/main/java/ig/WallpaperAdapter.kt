/*
 * Binds each WallpaperItem's thumbnail URL to an ImageView row, with Glide doing the loading. A
 * tap reports the row's current adapter position to the listener. The position indexes the same
 * list the caller passed in, so the caller can look up the full picture.
 */
package ig

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import gg.WallpaperItem

/** Shows each wallpaper's thumbnail; a tap reports the item's position. */
class WallpaperAdapter(
    private val context: Context,
    private val wallpapers: ArrayList<WallpaperItem>,
    private val listener: OnWallpaperClickListener
) : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {

    interface OnWallpaperClickListener {
        fun onWallpaperClick(position: Int)
    }

    /**
     * The item layout's root view is itself the ImageView. There is no wrapper layout.
     */
    class ViewHolder(val thumbnail: ImageView) : RecyclerView.ViewHolder(thumbnail)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(wallpapers[position].thumbnailUrl).into(holder.thumbnail)
        /**
         * adapterPosition is read when the tap happens, not when the row is bound, so it stays
         * correct after the list shifts. It is RecyclerView.NO_POSITION (-1) if the row has been
         * removed.
         */
        holder.thumbnail.setOnClickListener { listener.onWallpaperClick(holder.adapterPosition) }
    }

    override fun getItemCount() = wallpapers.size
}
