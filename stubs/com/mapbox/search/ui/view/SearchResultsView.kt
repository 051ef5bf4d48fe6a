// Stand-in for the Mapbox Search SDK's results list (not served): a RecyclerView of the search results or history
// records that SearchEngineUiAdapter gives it, one row each (name and address); a tap hands the row's item on.
package com.mapbox.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchResult

class CommonSearchViewConfiguration(val distanceUnitType: DistanceUnitType)

class SearchResultsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /** The view's configuration. */
    class Configuration(val commonConfiguration: CommonSearchViewConfiguration)

    var configuration: Configuration? = null
        private set
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }
    var onItemClick: ((Any) -> Unit)? = null

    /** Initializes the list; call it before the view is used. */
    fun initialize(configuration: Configuration) {
        this.configuration = configuration
        layoutManager = LinearLayoutManager(context)
        adapter = Rows()
    }

    private inner class Rows : Adapter<ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val padding = (16 * resources.displayMetrics.density).toInt()
            val row = TextView(parent.context).apply { setPadding(padding, padding / 2, padding, padding / 2) }
            return object : ViewHolder(row) {}.also { holder ->
                row.setOnClickListener { holder.adapterPosition.takeIf { it >= 0 }?.let { onItemClick?.invoke(items[it]) } }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).text = when (val item = items[position]) {
                is SearchResult -> "${item.name}\n${item.address}"
                is HistoryRecord -> "${item.name}\n${item.address}"
                else -> item.toString()
            }
        }
    }
}
