/*
 * Turns any list into the same picture row. A subclass supplies a function that reduces an item to
 * a Row, plus three position callbacks. Binding asks that function for a fresh Row each time a row
 * is shown, and every tap reports the row's current position through the matching callback.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/**
 * The rows of the explore lists (airports, deserts, oceans, rivers, peaks): an item's picture, name
 * and place. A tap on the row opens its details; its buttons open its wallpapers and its 360° view.
 */
open class ExploreRowAdapter<T>(
    private val context: Context,
    private val items: List<T>,
    private val describe: (T) -> Row,
    private val onWallpaper: (Int) -> Unit,
    private val onDetail: (Int) -> Unit,
    private val onStreetView: (Int) -> Unit,
) : RecyclerView.Adapter<ExploreRowAdapter.Holder>() {

    /**
     * image is Any so each list can hand Glide whatever its model holds for the picture.
     */
    class Row(val name: String, val place: String, val image: Any)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivRowImage)
        val name: TextView = view.findViewById(R.id.tvRowName)
        val place: TextView = view.findViewById(R.id.tvRowPlace)
        val wallpapers: View = view.findViewById(R.id.tvRowWallpapers)
        val streetView: View = view.findViewById(R.id.tvRowStreetView)
    }

    /**
     * Every row has one view type; it is inflated without attaching to the parent, because
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = describe(items[position])
        holder.name.text = row.name
        holder.place.text = row.place
        Glide.with(context).load(row.image).into(holder.image)
        // The position is read at tap time rather than captured at bind time, so a row that has
        // moved reports where it is now.
        holder.itemView.setOnClickListener { onDetail(holder.bindingAdapterPosition) }
        holder.wallpapers.setOnClickListener { onWallpaper(holder.bindingAdapterPosition) }
        holder.streetView.setOnClickListener { onStreetView(holder.bindingAdapterPosition) }
    }
}
