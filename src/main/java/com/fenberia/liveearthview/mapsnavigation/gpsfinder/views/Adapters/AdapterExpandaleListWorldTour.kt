/*
 * Shows a list of world wonders that can expand. Each ListExModelWorldWonders item in listdata is
 * one group row, with its bold name and an up or down arrow. Under each group is one child row,
 * built from the same item. That row offers a Street View intent, pinned to Google Maps, at the
 * item's coordinates, and an explicit intent that opens WonderDetailsActivity with the item's
 * fields as extras. Every view is inflated new on each call and convertView is ignored. Failures
 * in the detail action pass through a chain of catch clauses that only print the error.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.app.Activity
import android.content.ActivityNotFoundException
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

import com.google.android.gms.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExModelWorldWonders
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders.WonderDetailsActivity

/**
 * Group positions index straight into listdata. The list must not shrink below the count last
 * reported by getGroupCount while rows are on screen.
 */
class AdapterExpandaleListWorldTour(val context: Context, internal var listdata: List<ListExModelWorldWonders>) : BaseExpandableListAdapter() {

    var mAdView: AdView? = null

    /**
     * Each group's only child is the group's own item, whatever childPosition is.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return listdata[groupPosition]
    }

    override fun getGroup(groupPosition: Int): Any {
        return true
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * The layout is inflated new with a null parent. Both click listeners keep the groupPosition
     * from when the row was built.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.list_child_new, null)
        val btnStreetView = view.findViewById<TextView>(R.id.image_streetview)
        val fbLinear = view.findViewById<LinearLayout>(R.id.facebook_banner)
        btnStreetView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val lat = listdata[groupPosition].latitude
                    val lng = listdata[groupPosition].longitude
                    // The cbll part comes from the item: latitude 27.17 and longitude 78.04 give
                    // "cbll=27.17,78.04". The cbp part is always the same.
                    val gmmIntentUri = Uri.parse("google.streetview:cbll=$lat,$lng&cbp=0,30,0,0,-15")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.`package` = "com.google.android.apps.maps"
                    // resolveActivity returns null when no Google Maps activity can handle the
                    // URI. In that case nothing starts and no exception is thrown.
                    if (mapIntent.resolveActivity(v.context.packageManager) != null) {
                        v.context.startActivity(mapIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        val tvDetails = view.findViewById<TextView>(R.id.textview_details)
        tvDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // If the view's context is not an Activity, the cast throws
                    // ClassCastException. The RuntimeException clause below catches it.
                    val activity = view.context as Activity
                    val intent = Intent(context, WonderDetailsActivity::class.java)
                            .putExtra("constructed", listdata[groupPosition].constructrd)
                            .putExtra("drawable", listdata[groupPosition].drawablewonder)
                            .putExtra("latitude", listdata[groupPosition].latitude)
                            .putExtra("longitude", listdata[groupPosition].longitude)
                            .putExtra("address", listdata[groupPosition].address)
                            .putExtra("area", listdata[groupPosition].heigth)
                    .putExtra("name", listdata[groupPosition].name)
                    v.context.startActivity(intent)
                }catch (npe:NullPointerException){
                    npe.printStackTrace()
                }catch (ise:IllegalStateException){
                    ise.printStackTrace()
                }catch (iae:IllegalArgumentException){
                    iae.printStackTrace()
                }catch (ane:ActivityNotFoundException){
                    ane.printStackTrace()
                }catch (io:IndexOutOfBoundsException){
                    io.printStackTrace()
                }catch (re:RuntimeException){
                    re.printStackTrace()
                }catch (ex:Exception){
                    ex.printStackTrace()
                }

            }
        })

        return view
    }


    /**
     * Fixed at 1: each wonder opens into a single row of actions.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return listdata.size
    }

    /**
     * Builds the same row as the child layout's group: a bold name and an arrow that shows whether
     * the group is expanded.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
         val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view:View = inflater.inflate(R.layout.rv_list_item, null)
        val buttonSelector = view.findViewById<ImageView>(R.id.image_view_selector)
        if (isExpanded) {
            buttonSelector.setBackgroundResource(R.drawable.arrow_up)
        } else
            buttonSelector.setBackgroundResource(R.drawable.arrow_down)
        val tvCountry = view.findViewById<TextView>(R.id.textView)
        tvCountry.setTypeface(null, Typeface.BOLD)
        tvCountry.text = listdata[groupPosition].name
        return view
    }

    /**
     * False, so the widget does not rely on ids staying the same when listdata changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
