/*
 * A generic expandable-list adapter driven by three functions that each subclass passes in. name
 * gives a group's title, latLng gives the Street View position, and details builds the intent for
 * the Details button. A group and its child both resolve to the same listData element, so
 * positions index listData directly.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/**
 * The older expandable lists' common shape, as PeakAdapter and AdapterCountries have it: each item is one
 * group (its name and the open/closed arrow) with one child row, whose Street View opens the item's place in
 * the Maps app when Maps is there and whose Details opens the intent [details] builds for the item.
 */
open class ItemActionsAdapter<T>(
    val context: Context,
    internal val listData: List<T>,
    private val name: (T) -> String,
    private val latLng: (T) -> Pair<Double, Double>,
    private val details: (T) -> Intent
) : BaseExpandableListAdapter() {

    /**
     * getGroup returns the raw item, the same object that getChild returns.
     */
    override fun getGroup(groupPosition: Int): Any = listData[groupPosition] as Any

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // reused.
        val view = LayoutInflater.from(context).inflate(R.layout.rv_list_item, null)
        view.findViewById<ImageView>(R.id.image_view_selector)
            .setBackgroundResource(if (isExpanded) R.drawable.arrow_up else R.drawable.arrow_down)
        val title = view.findViewById<TextView>(R.id.textView)
        title.setTypeface(null, Typeface.BOLD)
        title.text = name(listData[groupPosition])
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val item = listData[groupPosition]
        val view = LayoutInflater.from(context).inflate(R.layout.list_child_new, null)
        // The item is captured when the row is bound, and its coordinates are read when the row is
        // tapped.
        view.findViewById<TextView>(R.id.image_streetview).setOnClickListener { v ->
            val (lat, lng) = latLng(item)
            // For example, an item at 27.9881, 86.925 gives
            // "google.streetview:cbll=27.9881,86.925&cbp=0,30,0,0,-15".
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=$lat,$lng&cbp=0,30,0,0,-15"))
            mapIntent.`package` = "com.google.android.apps.maps"
            // When the Maps app cannot handle the intent, resolveActivity returns null and the tap
            // does nothing.
            if (mapIntent.resolveActivity(v.context.packageManager) != null) v.context.startActivity(mapIntent)
        }
        // details(item) builds a fresh intent on each tap.
        view.findViewById<TextView>(R.id.textview_details).setOnClickListener { v -> v.context.startActivity(details(item)) }
        return view
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any = listData[groupPosition] as Any

    /**
     * IDs are just positions, which is why hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupCount() = listData.size

    /**
     * Every group has exactly one child, so childPosition is always 0.
     */
    override fun getChildrenCount(groupPosition: Int) = 1

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
