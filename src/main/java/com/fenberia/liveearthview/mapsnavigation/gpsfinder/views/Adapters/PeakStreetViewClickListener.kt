package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.content.Intent
import android.net.Uri
import android.view.View

/** PeakAdapter's Street View button: opens the group's peak in the Maps app's Street View, when Maps is there. */
class PeakStreetViewClickListener(private val adapter: PeakAdapter, private val groupPosition: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val peak = adapter.listData[groupPosition]
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=${peak.latitude},${peak.longitude}&cbp=0,30,0,0,-15"))
        mapIntent.`package` = "com.google.android.apps.maps"
        if (mapIntent.resolveActivity(v.context.packageManager) != null) {
            v.context.startActivity(mapIntent)
        }
    }
}
