/*
 * On a click, the AirportDetails instance both builds the Intent and starts StreetviewActivity
 * itself, passing its id under the idforstreetview extra instead of going through the tapped view.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity

internal class GuangzhouStreetViewClickListener(private val airportDetails: AirportDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        airportDetails.startActivity(Intent(airportDetails, StreetviewActivity::class.java).putExtra("idforstreetview", airportDetails.id))
    }
}
