package uf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import kg.CountryItem

/** The world-tour countries, a flag and a name each; a tap on a row hands its position on. */
class CountryAdapter(private val countries: ArrayList<CountryItem>, private val listener: OnCountryClickListener) :
    RecyclerView.Adapter<CountryAdapter.Holder>() {

    interface OnCountryClickListener {
        fun onCountryClick(position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCountryRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false))

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = countries[position].name
        holder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(countries[position].flag, 0, 0, 0)
        holder.itemView.setOnClickListener { listener.onCountryClick(holder.bindingAdapterPosition) }
    }
}
