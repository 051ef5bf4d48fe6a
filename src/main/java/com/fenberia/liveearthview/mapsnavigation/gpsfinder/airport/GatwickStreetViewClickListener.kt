/*
 * Swaps the airport details screen for street view rather than stacking street view on top of it.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity

/**
 * Launches street view with the airport id, then finishes AirportDetails.
 */
internal class GatwickStreetViewClickListener(private val airportDetails: AirportDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        airportDetails.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", airportDetails.id))
        // After finish, pressing back in street view goes to the screen below AirportDetails.
        airportDetails.finish()
    }
}
