/*
 * Reacts to edits in the traffic search box on the TrafficUpdateEarthMap screen by reading the
 * field back from that screen and changing its shared state. When the box is empty, it hides the
 * suggestion list, clears the screen's geoNames and refreshes mAdapter. When the screen's
 * checktarget flag is set, it stores the trimmed text in newPlace and passes it to getPlacsList
 * with the screen's maxResult and mUserName.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.trafficupdate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/**
 * Keeps no state of its own. It reaches the screen's views, place list, adapter and flags through
 * trafficUpdateEarthMap.
 */
class TrafficSearchTextWatcher(val trafficUpdateEarthMap: TrafficUpdateEarthMap) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        val traffictext = trafficUpdateEarthMap.findViewById<EditText>(R.id.traffictext)
            // The text is read from the view, not from s. Because a length can't be negative, this
            // branch runs only when the box is empty.
            if (traffictext.text.length <= 0) {
                val recyclerViewTraffic =
                    trafficUpdateEarthMap.findViewById<RecyclerView>(R.id.recyclerViewTraffic)
                recyclerViewTraffic.visibility = View.GONE
                // The list is cleared before notifyDataSetChanged, so the adapter redraws with
                // zero items.
                trafficUpdateEarthMap.geoNames.clear()
                trafficUpdateEarthMap.mAdapter.notifyDataSetChanged()
            }
        if (trafficUpdateEarthMap.checktarget) {
            // Trimming removes characters up to ' ' from both ends, so "  Oslo\n" becomes "Oslo".
            // If checktarget is true, an emptied box still reaches getPlacsList with "".
            trafficUpdateEarthMap.newPlace = trafficUpdateEarthMap.findViewById<EditText>(R.id.traffictext)!!.text.toString().trim { it <= ' ' }
            trafficUpdateEarthMap.getPlacsList(
                trafficUpdateEarthMap.newPlace!!,
                trafficUpdateEarthMap.maxResult,
                trafficUpdateEarthMap.mUserName,
                103
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
