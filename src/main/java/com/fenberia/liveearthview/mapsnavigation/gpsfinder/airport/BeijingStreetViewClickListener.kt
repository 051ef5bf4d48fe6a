/*
 * On a click, starts StreetviewActivity through the tapped view's context. It sends the fixed
 * drawable resource R.drawable.p_6 as the idforstreetview extra instead of a value read from
 * AirportDetails.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity

internal class BeijingStreetViewClickListener(private val airportDetails: AirportDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", R.drawable.p_6))
    }
}
