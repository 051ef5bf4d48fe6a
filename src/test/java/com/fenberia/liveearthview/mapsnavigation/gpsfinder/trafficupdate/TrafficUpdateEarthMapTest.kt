/*
 * Tests TrafficUpdateEarthMap with ReplacementServer answering place searches and a shadowed
 * LocationManager holding one GPS fix. Once the map is ready, it centres on that fix at zoom 16
 * with traffic shown and one marker, and it stores the fix in the app's Location object. Typing
 * into traffictext fills recyclerViewTraffic. onClick then moves the camera to the chosen place
 * and hides sourceTraffic, and CurrentLocation recentres on the user. A response with no body
 * leads to a new request. Dimension toggles the tilt, and the traffic and signal legends swap on
 * click.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.trafficupdate

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit.ApiClintRetrofit
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit.ApiIntetface
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacementserver.ReplacementServer
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class TrafficUpdateEarthMapTest {
    /**
     * The single expected coordinate, fed to the shadowed manager and compared with the camera and
     * the marker.
     */
    private val fix = LatLng(33.6844, 73.0479)

    @Before
    fun device() {
        ReplacementServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            // The fix is stamped with the current time.
            latitude = fix.latitude; longitude = fix.longitude; time = System.currentTimeMillis()
        })
        // This is the app's Location holder, not android.location.Location; it is static and
        // shared between tests, and zeroing it means the first test's check only passes if the
        // activity wrote the fix.
        Location.latitude = 0.0
        Location.longitude = 0.0
    }

    private fun open(): TrafficUpdateEarthMap {
        val activity = Robolectric.buildActivity(TrafficUpdateEarthMap::class.java).setup().get()
        // Idles so that the map-ready and location callbacks run before the test reads mGoogleMap.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun trafficMapCentresOnTheUser() {
        val map = open().mGoogleMap
        assertEquals(fix, map.cameraPosition.target)
        assertEquals(16f, map.cameraPosition.zoom)
        assertTrue(map.isTrafficEnabled)
        assertEquals(fix, LatLng(Location.latitude, Location.longitude))
        // Exactly one marker, placed at the fix.
        assertEquals(listOf(fix), map.markers.map { it.position })
    }

    @Test
    fun searchedPlaceIsShownThenRecentred() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewTraffic)
        activity.findViewById<EditText>(R.id.traffictext).setText("Lah")
        // The list has no adapter until the first answer, so a non-null adapter ends the wait of
        // up to 100 rounds of 50 ms.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sourceTraffic).visibility)
        assertEquals(1, list.adapter!!.itemCount)
        // Calls the row callback directly with position 0 instead of tapping a laid-out row.
        activity.onClick(list, 0)
        // The coordinates come from the server's "Lahore" answer.
        assertEquals(LatLng(31.558, 74.35071), activity.mGoogleMap.cameraPosition.target)
        assertEquals("Lahore", activity.findViewById<EditText>(R.id.traffictext).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sourceTraffic).visibility)

        // CurrentLocation needs only a view argument, so the list is passed.
        activity.CurrentLocation(list)
        assertEquals(fix, activity.mGoogleMap.cameraPosition.target)
    }

    @Test
    fun answerWithoutAListIsAskedAgain() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewTraffic)
        // Puts the activity in the state it would have after typing "Lah".
        activity.newPlace = "Lah"
        // Built only to serve as the call argument; creating the call sends nothing.
        val call = ApiClintRetrofit.getClient()!!.create(ApiIntetface::class.java).getWord("Lah", activity.maxResult, activity.mUserName)
        // A success response with a null body stands for an answer without a list; the list
        // filling afterwards shows that a new request went out and was answered.
        TrafficPlaceSearchCallback(activity, 103, activity.mUserName).onResponse(call, Response.success<ApiResponce>(null))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(50)
        }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun fieldEmptiedBeforeAnyAnswerStaysUsable() {
        val activity = open()
        val field = activity.findViewById<EditText>(R.id.traffictext)
        // Emptying the field before any answer has come must not throw, and it leaves the field
        // empty.
        field.setText("")
        assertEquals("", field.text.toString())
    }

    @Test
    fun tiltAndLegendToggle() {
        val activity = open()
        // Each Dimension call flips the tilt between 90 and 0; a throwaway view serves as the
        // argument.
        activity.Dimension(View(activity))
        assertEquals(90f, activity.mGoogleMap.cameraPosition.tilt)
        activity.Dimension(View(activity))
        assertEquals(0f, activity.mGoogleMap.cameraPosition.tilt)
        // Clicking the traffic legend hides it and shows the signal view; clicking signal brings
        // traffic back.
        activity.findViewById<View>(R.id.traffic).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.traffic).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.signal).visibility)
        activity.findViewById<View>(R.id.signal).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.traffic).visibility)
    }
}
