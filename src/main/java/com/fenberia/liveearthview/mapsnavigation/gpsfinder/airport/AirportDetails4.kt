package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity

/**
 * The first launch passes the airport id and the second passes the drawable resource id
 * R.drawable.p_4, both under "idforstreetview".
 */
internal class AirportDetails4(private val airportDetails: AirportDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        airportDetails.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", airportDetails.id))
        view.context.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", R.drawable.p_4))
    }
}
