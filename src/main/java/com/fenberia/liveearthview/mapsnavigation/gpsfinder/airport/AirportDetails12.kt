package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity

/**
 * Starts street view twice with the same extras, first from the activity and then from the view's
 * context.
 */
internal class AirportDetails12(private val airportDetails: AirportDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        airportDetails.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", airportDetails.id))
        view.context.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", airportDetails.id))


    }
}
