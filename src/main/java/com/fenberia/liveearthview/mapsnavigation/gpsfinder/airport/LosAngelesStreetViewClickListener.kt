/*
 * Tapping starts StreetviewActivity through the view's context. AirportDetails serves as the
 * Intent's Context and supplies its id as the idforstreetview extra.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity

internal class LosAngelesStreetViewClickListener(private val airportDetails: AirportDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", airportDetails.id))
    }
}
