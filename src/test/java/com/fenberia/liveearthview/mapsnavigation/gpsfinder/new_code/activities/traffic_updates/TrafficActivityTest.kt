/*
 * Opens TrafficActivity at a device fix and checks the map setup, the style buttons and the place
 * searches. The map starts on the traffic style, centred on the fix's longitude, with a 2D puck.
 * The satellite and terrain buttons swap the style URI. The airport button fills PlaceCache and
 * opens NearByPlaceListActivity, while a search with the network cut opens NoDataFoundActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates

import android.os.Looper
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places.NearByPlaceListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.nextStarted
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.withoutNetwork
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pf.PlaceCache

@RunWith(RobolectricTestRunner::class)
class TrafficActivityTest {

    @Test
    fun trafficAroundTheUserAirportsListedAndAFailedSearchFindsNone() {
        device(40.7580, -73.9855)
        val activity = Robolectric.buildActivity(TrafficActivity::class.java).setup().get()
        // idle() lets the style and camera settle before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.trafficBinding
        val map = binding.mapView.getMapboxMap()
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", map.styleUri)
        // Only the centre's longitude is compared, within 1e-9 of the fix.
        assertEquals(-73.9855, map.cameraState.center!!.longitude(), 1e-9)
        assertTrue(binding.mapView.location.locationPuck is LocationPuck2D)

        binding.satellite.performClick()
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.styleUri)
        binding.terrain.performClick()
        assertEquals("mapbox://styles/mapbox/outdoors-v11", map.styleUri)

        // The list must hold these three airports exactly, in this order.
        binding.airport.performClick()
        assertEquals(NearByPlaceListActivity::class.java.name, nextStarted(activity).component!!.className)
        assertEquals(listOf("LaGuardia Airport", "Newark Liberty International Airport", "John F. Kennedy International Airport"),
            PlaceCache.places.map { it.name })

        withoutNetwork {
            // The food search fails inside withoutNetwork and opens NoDataFoundActivity, not the
            // list.
            binding.food.performClick()
            assertEquals(NoDataFoundActivity::class.java.name, nextStarted(activity).component!!.className)
        }
    }
}
