package uf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import kf.TurnByTurnBinding
import kg.MapBoxResponse

/** The places found for the older route finder's query, by full name; a tap picks one. */
class SuggestionAdapter(
    private val context: Context,
    private val suggestions: ArrayList<MapBoxResponse>,
    private val listener: TurnByTurnBinding
) : RecyclerView.Adapter<SuggestionAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_near_by_place, parent, false) as TextView)

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val place = suggestions[position]
        holder.name.text = place.placeName
        holder.name.setOnClickListener { listener.onSuggestionClick(place) }
    }
}
