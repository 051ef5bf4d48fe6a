/*
 * Tests EarthActivity's map screen with coordinates set by device before the build. Category
 * buttons search around those coordinates. They open NearByPlaceListActivity and leave the results
 * in PlaceCache, or they open NoDataFoundActivity when a search finds nothing or fails without
 * network. Style buttons set the map's style URI, 2D toggles pitch, the arrow toggles the data
 * panel, and the street button starts a street view intent at the coordinates.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Looper
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.withoutNetwork
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places.NearByPlaceListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pf.PlaceCache

@RunWith(RobolectricTestRunner::class)
class EarthActivityTest {

    /**
     * Sets the coordinates first so they are in place when setup runs, then drains the main looper
     * so the camera and any posted work reflect them.
     */
    private fun open(lat: Double, lng: Double): EarthActivity {
        device(lat, lng)
        return Robolectric.buildActivity(EarthActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun atmListsTheAtmsAroundTheUserNearestFirstAndAFailedSearchFindsNone() {
        val activity = open(40.7580, -73.9855)
        val map = activity.activityEarthBinding.mapView.getMapboxMap()
        assertEquals(40.7580, map.cameraState.center!!.latitude(), 1e-9)

        activity.findViewById<View>(R.id.atm).performClick()

        assertEquals(NearByPlaceListActivity::class.java.name, nextStarted(activity).component!!.className)
        // PlaceCache.places is shared state holding the last search's results, in the order the
        // list screen shows them, nearest first.
        assertEquals(listOf("Chase ATM Times Square", "Citibank ATM Broadway", "Bank of America ATM 7th Ave", "TD Bank ATM 8th Ave"),
            PlaceCache.places.map { it.name })

        // Inside withoutNetwork the food search gets no results and falls through to the no-data
        // screen, just like an empty search.
        withoutNetwork {
            activity.activityEarthBinding.food.performClick()
            assertEquals(NoDataFoundActivity::class.java.name, nextStarted(activity).component!!.className)
        }
    }

    @Test
    fun shopsWithNothingAroundOpenTheNoDataScreen() {
        val activity = open(0.0, -30.0)
        activity.activityEarthBinding.shop.performClick()
        assertEquals(NoDataFoundActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun controlsSetTheStyleCameraAndPanel() {
        val activity = open(40.7580, -73.9855)
        val binding = activity.activityEarthBinding
        val map = binding.mapView.getMapboxMap()
        for ((button, style) in listOf(binding.satellite to "satellite-v9", binding.terrain to "outdoors-v11",
            binding.hybrid to "satellite-streets-v11", binding.traffic to "traffic-day-v2", binding.normal to "streets-v11")) {
            button.performClick()
            assertEquals("mapbox://styles/mapbox/$style", map.styleUri)
        }
        // The loop ended on the normal style. A first traffic click applies traffic, and a second
        // toggles it off back to streets-v11 instead of reapplying traffic.
        binding.traffic.performClick()
        binding.traffic.performClick()
        assertEquals("mapbox://styles/mapbox/streets-v11", map.styleUri)

        // Each 2D click toggles the camera pitch between 80 and 0 degrees.
        binding.twod.performClick()
        assertEquals(80.0, map.cameraState.pitch!!, 0.0)
        binding.twod.performClick()
        assertEquals(0.0, map.cameraState.pitch!!, 0.0)

        binding.arrow.performClick()
        assertEquals(View.GONE, binding.earthConstraintData.visibility)
        binding.arrow.performClick()
        assertEquals(View.VISIBLE, binding.earthConstraintData.visibility)

        binding.street.performClick()
        // The coordinates are printed with Double's default string form, so 40.7580 appears as
        // 40.758.
        assertEquals("google.streetview:cbll=40.758,-73.9855", shadowOf(activity).nextStartedActivity.dataString)
    }
}
