package uf

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import pf.NearByPlace

/** The found places by name; a tap asks the listener to navigate to the place. */
class NearByPlaceAdapter(private val places: ArrayList<NearByPlace>) : RecyclerView.Adapter<NearByPlaceAdapter.Holder>() {
    var placeClickListener: PlaceClickListener? = null

    interface PlaceClickListener {
        fun navigateToDestination(destLng: Double, destLat: Double)
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_near_by_place, parent, false) as TextView)

    override fun getItemCount() = places.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val place = places[position]
        holder.name.text = place.name
        holder.name.setOnClickListener { placeClickListener?.navigateToDestination(place.longitude, place.latitude) }
    }
}
