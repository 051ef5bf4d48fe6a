/*
 * Covers DashBoardActivity's tiles, location gate, clock, drawer, share, rate and privacy actions,
 * and exit dialog. Tile handlers are public methods that take a View, so tests look them up by
 * name through reflection, invoke them, and then read the intent the application started. Location
 * state comes from the shadow LocationManager's providers and is set before the activity is built.
 * The drawer only moves when computeScroll is called, so settle steps the looper and the scroll
 * together.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts.DesertsListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_place.NearByPlacesCategoryActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceansListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiversListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeaksListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour.NewWorldTourActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner.WonderListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.compass.CompassEarthMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashBoardActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()

    /**
     * Switches the GPS and network providers together, so on and off cover every location source
     * these tests touch.
     */
    private fun location(on: Boolean) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    private fun next() = shadowOf(app).nextStartedActivity

    /** Runs the drawer's slide to its end (nothing draws here, and drawing is what steps it). */
    private fun settle(drawer: DrawerLayout) = repeat(40) {
        // Forty 25 ms steps advance one second of looper time. Calling computeScroll after each
        // step applies the next drawer frame by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        drawer.computeScroll()
    }

    @Test
    fun eachTileOpensItsScreen() {
        location(true)
        val dashboard = open()
        val tiles = mapOf(
            "LiveEarth" to EarthActivity::class.java, "Traffic" to TrafficActivity::class.java,
            "routefinder" to SearchingActivity::class.java, "Nearby" to NearByPlacesCategoryActivity::class.java,
            "StreetView" to NewStreetViewActivity::class.java, "FamousAirports" to AirportListActivity::class.java,
            "TopDeserts" to DesertsListActivity::class.java, "Oceans" to OceansListActivity::class.java,
            "BeautifulRivers" to RiversListActivity::class.java, "TallestPeaks" to PeaksListActivity::class.java,
            "worldtour" to NewWorldTourActivity::class.java, "WorlWonders" to WonderListActivity::class.java,
            "Compass" to CompassEarthMap::class.java,
        )
        // Each key must name a public method that takes one View. A renamed handler fails with
        // NoSuchMethodException rather than with an assertion.
        for ((handler, screen) in tiles) {
            DashBoardActivity::class.java.getMethod(handler, View::class.java).invoke(dashboard, View(dashboard))
            // The handler name is the assertion message, so a failure says which tile opened the
            // wrong screen or opened none.
            assertEquals(handler, screen.name, next()?.component?.className)
        }
    }

    @Test
    fun withLocationOffTheLocationTilesShowTheLocationDialog() {
        location(false)
        val dashboard = open()
        shadowOf(Looper.getMainLooper()).idle()
        // Drain every intent started during setup, so each later next() sees only what the handler
        // itself started.
        while (next() != null) Unit
        for (handler in listOf("LiveEarth", "Traffic", "routefinder", "Nearby", "Compass")) {
            DashBoardActivity::class.java.getMethod(handler, View::class.java).invoke(dashboard, View(dashboard))
            // With location off, these five tiles start nothing and show the location dialog
            // instead.
            assertNull(handler, next())
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // The cross dismisses the dialog, so each loop pass checks a dialog that its own
            // handler just showed.
            dialog.findViewById<View>(R.id.iv_cross)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        // One more LiveEarth call shows the dialog again so its enable button can be checked; that
        // button opens the location source settings.
        DashBoardActivity::class.java.getMethod("LiveEarth", View::class.java).invoke(dashboard, View(dashboard))
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnEnableLoc)!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().action)
    }

    @Test
    fun clockTicksDrawerActionsAndExitDialog() {
        location(true)
        val dashboard = open()
        // After 20 ms the clock text already reads as a two-digit hour, minute and second time
        // followed by AM or PM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val clock = dashboard.findViewById<TextView>(R.id.textClock)
        assertTrue(clock.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d [AP]M")))
        assertTrue(dashboard.findViewById<TextView>(R.id.textViewDate).text.isNotEmpty())

        val drawer = dashboard.findViewById<DrawerLayout>(R.id.customDrawerView)
        dashboard.findViewById<View>(R.id.drawermain).performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        dashboard.findViewById<View>(R.id.linerHome).performClick()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        dashboard.findViewById<View>(R.id.linerShare).performClick()
        // Share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT. Its
        // text is the app name, a newline, and a store link built from the package name.
        val share = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "Live Earth Map\nhttps://play.google.com/store/apps/details?id=${app.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
        dashboard.findViewById<View>(R.id.linerRate).performClick()
        assertEquals("market://details?id=${app.packageName}", next().dataString)
        dashboard.findViewById<View>(R.id.linerPrivacy).performClick()
        assertEquals("https://privacy.example/policy", next().dataString)

        // Back does not finish the activity at once. It shows an exit dialog, and only that
        // dialog's btnWallpaperLockScreen button finishes the activity.
        dashboard.onBackPressed()
        assertFalse(dashboard.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnWallpaperLockScreen)!!.performClick()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun theClockStopsWithTheScreen() {
        location(true)
        val controller = Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        val clock = controller.get().findViewById<TextView>(R.id.textClock)
        // After destroy the text is cleared and two seconds pass. A ticker still posting would
        // write a time back, so empty text shows that the ticking stopped with the activity.
        controller.pause().stop().destroy()
        clock.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", clock.text.toString())
    }
}
