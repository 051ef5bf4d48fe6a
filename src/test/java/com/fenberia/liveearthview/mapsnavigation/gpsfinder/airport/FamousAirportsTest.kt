/*
 * Tests the airport screens. A tile on the list opens its detail screen, and the detail's image
 * starts the street-view hand-over with that airport's drawable id. The hand-over opens Street
 * View in Google Maps only when Maps resolves the intent. An id that matches no tile falls back to
 * the twelfth airport. Expected values come from AppConstants().getAirportsData(), indexed from
 * zero.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.airport

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.streetview.StreetviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FamousAirportsTest {

    @Test
    fun airportTileOpensItsDetailAndStreetViewOpensMapsThere() {
        val airports = Robolectric.buildActivity(FamousAirports::class.java).setup().get()
        // Frankfurt8 is the eighth tile, so its data is at index 7.
        airports.Frankfurt8(airports.window.decorView)
        // The detail screen is built from the intent the list screen started, so it gets the
        // tile's extras.
        val details = Robolectric.buildActivity(AirportDetails::class.java, shadowOf(airports).nextStartedActivity).setup().get()
        val frankfurt = AppConstants().getAirportsData()[7]
        assertEquals("Frankfurt, Germany", details.findViewById<TextView>(R.id.tv_header).text.toString())
        assertEquals(frankfurt.code, details.findViewById<TextView>(R.id.tv_Code).text.toString())
        assertEquals(frankfurt.website, details.findViewById<TextView>(R.id.tv_Website).text.toString())

        details.findViewById<TextView>(R.id.imageview_airport).performClick()
        val sent = shadowOf(details).nextStartedActivity
        // The hand-over receives the airport's drawable p_8 as its id.
        assertEquals(R.drawable.p_8, sent.getIntExtra("idforstreetview", 0))

        // Without Maps the hand-over stays open; with Maps it opens Street View at the airport and closes.
        shadowOf(details.application).checkActivities(true)
        // checkActivities(true) makes starting an unresolvable activity throw, so the hand-over
        // has to notice that Maps is missing and stay open.
        assertFalse(Robolectric.buildActivity(StreetviewActivity::class.java, sent).setup().get().isFinishing)
        // The intent has to equal the one the screen builds, so that the resolve info added below
        // matches it.
        val maps = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.streetview:cbll=50.0379307,8.5621691&cbp=0,30,0,0,-15"))
            .setPackage("com.google.android.apps.maps")
        shadowOf(details.packageManager).addResolveInfoForIntent(maps, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps"; exported = true }
        })
        val streetView = Robolectric.buildActivity(StreetviewActivity::class.java, sent).setup().get()
        // The URI the screen opened must be Frankfurt's Street View URI.
        assertEquals(maps.data, shadowOf(streetView).nextStartedActivity.data)
        assertTrue(streetView.isFinishing)
    }

    @Test
    fun streetViewTileOpensOneStreetViewScreen() {
        // Three more airports, each of which must start exactly one screen per click.
        for (airport in listOf(R.drawable.p_4, R.drawable.p_10, R.drawable.p_12)) {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AirportDetails::class.java).putExtra("id", airport)
            val details = Robolectric.buildActivity(AirportDetails::class.java, intent).setup().get()
            details.findViewById<TextView>(R.id.imageview_airport).performClick()
            assertEquals(airport, shadowOf(details).nextStartedActivity.getIntExtra("idforstreetview", 0))
            // A second poll that finds nothing shows that the click started only one screen.
            assertEquals(null, shadowOf(details).nextStartedActivity)
        }
    }

    @Test
    fun unknownAirportIdShowsGuangzhou() {
        // Id 0 matches no tile, so the screen falls back to the entry at index 11.
        val intent = Intent(Intent(org.robolectric.RuntimeEnvironment.getApplication(), AirportDetails::class.java)).putExtra("id", 0)
        val details = Robolectric.buildActivity(AirportDetails::class.java, intent).setup().get()
        assertEquals(AppConstants().getAirportsData()[11].code, details.findViewById<TextView>(R.id.tv_Code).text.toString())
    }
}
