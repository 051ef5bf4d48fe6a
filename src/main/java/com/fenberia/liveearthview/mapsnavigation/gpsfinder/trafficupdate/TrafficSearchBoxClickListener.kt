package com.fenberia.liveearthview.mapsnavigation.gpsfinder.trafficupdate

import android.view.View

/** A tap on the search box starts searching again after a place was chosen. */
class TrafficSearchBoxClickListener(private val trafficUpdateEarthMap: TrafficUpdateEarthMap) : View.OnClickListener {
    override fun onClick(view: View) {
        trafficUpdateEarthMap.checktarget = true
    }
}
