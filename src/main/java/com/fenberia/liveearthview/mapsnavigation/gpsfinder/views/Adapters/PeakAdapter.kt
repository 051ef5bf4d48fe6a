/*
 * Backs an expandable list of mountain peaks in which each ListExPeaks in listData is one group
 * with exactly one child row. A group row shows the peak name in bold, with an up or down arrow
 * that follows its expanded state. The child row offers a street-view button, which goes to
 * PeakStreetViewClickListener with this adapter and the group position, and a details text that
 * opens PeaksDetailActivity with the peak's fields as extras. Each call inflates a new row, and
 * all data is read by index from listData.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.ads.AdView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.PeaksDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExPeaks

class PeakAdapter (val context: Context, internal val listData: List<ListExPeaks>) :
    BaseExpandableListAdapter() {

    lateinit var fadView: AdView
    lateinit var mAdView: com.google.android.gms.ads.AdView


    /**
     * Returns true rather than the peak, so group data is read from listData by position.
     */
    override fun getGroup(groupPosition: Int): Any {

        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {


        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = layoutInflater.inflate(R.layout.rv_list_item, null)

        val imageselector: ImageView = view.findViewById(R.id.image_view_selector)

        // The list calls getGroupView again when a group expands or collapses, so the arrow is
        // chosen afresh on each call.
        if (isExpanded) imageselector.setBackgroundResource(R.drawable.arrow_up) else imageselector.setBackgroundResource(R.drawable.arrow_down)

        val name: TextView = view.findViewById(R.id.textView)

        name.setTypeface(null, Typeface.BOLD)

        name.text = listData[groupPosition].name


        return view
    }

    /**
     * Ignores childPosition and returns the whole peak, since getChildrenCount gives every group
     * exactly one child.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return listData[groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {


        val childid = getChild(groupPosition, childPosition) as ListExPeaks


        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = layoutInflater.inflate(R.layout.list_child_new, null)

        val btnStreetView: TextView = view.findViewById(R.id.image_streetview)

        val fbLinear: LinearLayout = view.findViewById(R.id.facebook_banner)

        // Passes the adapter itself and the group position, so the listener can look up the same
        // peak in listData.
        btnStreetView.setOnClickListener(PeakStreetViewClickListener(this,groupPosition));


        val tvDetails: TextView = view.findViewById(R.id.textview_details)


        tvDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Any exception thrown while building or starting the intent is printed and
                // swallowed, so a failed tap leaves the user on the list with no message.
                try {


                    // This cast throws ClassCastException when the adapter was built with a
                    // non-Activity context, and the catch below turns that into a tap that does
                    // nothing.
                    val activity =
                        context as Activity

                    // The extras use plain string keys, and firstascent travels under
                    // "firstassent", so renaming a key here changes what the detail screen
                    // receives under it.
                    val intent = Intent(context, PeaksDetailActivity::class.java)
                        .putExtra("elevation", listData[groupPosition].elevation)
                        .putExtra("latitude", listData[groupPosition].latitude)
                        .putExtra("longitude", listData[groupPosition].longitude)
                        .putExtra("firstassent", listData[groupPosition].firstascent)
                        .putExtra("location", listData[groupPosition].location)
                        .putExtra("mountainrange", listData[groupPosition].mountainrange)
                        .putExtra("countries", listData[groupPosition].countries)
                        .putExtra("name", listData[groupPosition].name)
                    v.context.startActivity(intent)

                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })


        return  view;
    }

    /**
     * Ids are bare positions, which change when listData changes, so they are declared unstable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * One group per peak: with 3 peaks there are 3 groups, and 6 rows when every group is
     * expanded.
     */
    override fun getGroupCount(): Int {
        return listData.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    /**
     * The group id is its position, matching getChildId, which uses the child position.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

}
