/*
 * Shows a list of countries that can expand. Each ListExCountries item in listData is one group
 * row, with its name in bold and an arrow showing whether it is open. Under each group is exactly
 * one child row, built from the same item. That row has two actions: one opens Street View at the
 * item's coordinates, pinned to Google Maps, and one starts CounteryDetailActivity with the item's
 * fields as extras. Every row view is inflated fresh on each call, and convertView is never
 * reused.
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
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.CounteryDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExCountries

/**
 * Group positions index straight into listData. The list must keep at least as many entries as the
 * widget last counted through getGroupCount.
 */
class AdapterCountries(val context: Context, internal var listData: List<ListExCountries>) : BaseExpandableListAdapter() {

    lateinit var mAdView: com.google.android.gms.ads.AdView

    lateinit var fadView: AdView

    override fun getGroup(groupPosition: Int): Any {
        return true
    }

    /**
     * Inflates with a null parent, so the layout params on the XML root are not applied to the
     * returned row.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.rv_list_item, null)
        val buttonSelector = view.findViewById<ImageView>(R.id.image_view_selector)
        // The arrow follows the state the widget passes in: arrow_up while open, arrow_down while
        // closed.
        if (isExpanded) {
            buttonSelector.setBackgroundResource(R.drawable.arrow_up)
        } else
            buttonSelector.setBackgroundResource(R.drawable.arrow_down)
        val tvCountry = view.findViewById<TextView>(R.id.textView)
        tvCountry.setTypeface(null, Typeface.BOLD)
        tvCountry.text = listData[groupPosition].name
        return view
    }

    /**
     * The one child of each group is the group's own item, so childPosition does not change the
     * result.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return listData[groupPosition]
    }

    /**
     * Fixed at 1: each country opens into a single row of actions.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * With one child per group this is always 0. Ids don't need to be unique across groups because
     * hasStableIds returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return listData.size
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                              convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view1 = inflater.inflate(R.layout.list_child_new, null)
        val btnStreetView = view1.findViewById<TextView>(R.id.image_streetview)
        val fbLinear = view1.findViewById<LinearLayout>(R.id.facebook_banner)

        // The listener keeps the groupPosition from when the row was built and reads the item
        // again at the moment of the tap.
        btnStreetView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val lat = listData[groupPosition].latitude
                    val lng = listData[groupPosition].longitude
                    // Builds the URI from the item's coordinates: latitude 48.85 and longitude
                    // 2.29 give "google.streetview:cbll=48.85,2.29&cbp=0,30,0,0,-15". The cbp part
                    // is fixed.
                    val gmmIntentUri = Uri.parse("google.streetview:cbll=$lat,$lng&cbp=0,30,0,0,-15")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // The intent is pinned to the Google Maps package. If that app is missing,
                    // nothing is started.
                    mapIntent.`package` = "com.google.android.apps.maps"
                    val context = view1.context
                    if (mapIntent.resolveActivity(context.packageManager) != null) {
                        v.context.startActivity(mapIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        val tvDetails = view1.findViewById<TextView>(R.id.textview_details)
        tvDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // An explicit intent built with the adapter's context but started from the tapped
                // view's context. Seven item fields are copied into it under the keys shown.
                val intent = Intent(context, CounteryDetailActivity::class.java)
                        .putExtra("info", listData[groupPosition].info)
                        .putExtra("drawable", listData[groupPosition].drawable)
                        .putExtra("latitude", listData[groupPosition].latitude)
                        .putExtra("longitude", listData[groupPosition].longitude)
                        .putExtra("address", listData[groupPosition].address)
                        .putExtra("area", listData[groupPosition].area)
                        .putExtra("name", listData[groupPosition].name)
                v.context.startActivity(intent)

            }
        })
        return view1
    }

    /**
     * False tells the widget that ids may change when listData changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
