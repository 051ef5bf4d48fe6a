/*
 * Covers several older screens in one class. It checks the premium screen's two buttons and the
 * live earth and traffic menus, whose card starts a map screen and whose back button finishes
 * them. It also checks the street map screen, whose camera setup depends on the FROM extra. Each
 * test builds fresh activities with setup(), so the only thing shared between tests is the package
 * prefix.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficUpdatesMain
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OlderLandingScreensTest {
    /**
     * Package of PremiumActivity, used to build target class names as strings, such as
     * $PKG.EarthActivity, without referring to those classes directly.
     */
    private val PKG = PremiumActivity::class.java.`package`!!.name

    @Test
    fun premiumButtonsGoBack() {
        // A new activity is built for each button because the first click already finishes the
        // screen.
        for (button in listOf(R.id.buyPremiumBtn, R.id.premiumClear)) {
            val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
            activity.findViewById<View>(button).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun liveEarthCardOpensTheMapAndBackCloses() {
        val activity = Robolectric.buildActivity(LiveEarthMapMain::class.java).setup().get()
        activity.findViewById<View>(R.id.earthmapupdatesmain).performClick()
        assertEquals("$PKG.EarthActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun trafficCardOpensTheTrafficMapAndBackCloses() {
        val activity = Robolectric.buildActivity(TrafficUpdatesMain::class.java).setup().get()
        activity.findViewById<View>(R.id.trafficupdatesmain).performClick()
        assertEquals("$PKG.traffic_updates.TrafficActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun streetViewMapEasesToTheAirportOnlyWhenSentFromAirports() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StreetViewActivityKot::class.java)
            .putExtra("FROM", "airports").putExtra("lat", 51.4700).putExtra("lng", -0.4543)
        val activity = Robolectric.buildActivity(StreetViewActivityKot::class.java, intent).setup().get()
        // Style loading and the camera move are posted to the main looper, so it is drained before
        // the map is read.
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.findViewById<MapView>(R.id.mapView_street)
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", map.getMapboxMap().style!!.styleURI)
        // GeoJSON points list longitude before latitude, so the extras lat 51.47 and lng -0.4543
        // come back as [-0.4543, 51.47].
        assertEquals(listOf(-0.4543, 51.4700), map.getMapboxMap().cameraState.center!!.coordinates())
        assertEquals(16.0, map.getMapboxMap().cameraState.zoom!!, 0.0)
        assertFalse(map.compass.enabled || map.scalebar.enabled)

        // putExtra replaces FROM on the same intent, so only the source differs; with wonders the
        // camera is expected to stay at zoom 0.
        val other = Robolectric.buildActivity(StreetViewActivityKot::class.java, intent.putExtra("FROM", "wonders")).setup().get()
        assertEquals(0.0, other.findViewById<MapView>(R.id.mapView_street).getMapboxMap().cameraState.zoom!!, 0.0)
    }
}
