/*
 * Opens the street view screen from the airport details screen when a view is clicked.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport;

import android.content.Intent;
import android.view.View;

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity;

final class HongKongStreetViewClickListener implements View.OnClickListener {
    final AirportDetails airportDetails;
    HongKongStreetViewClickListener(AirportDetails airportDetails) {
        this.airportDetails = airportDetails;
    }

    @Override
    public final void onClick(View view) {


        // The details activity is the launch context and sends its id under the key
        // idforstreetview, so the receiving screen must read that exact key.
        this.airportDetails.startActivity(new Intent(airportDetails, StreetviewActivity.class).putExtra("idforstreetview",airportDetails.getId()));

    }
}
