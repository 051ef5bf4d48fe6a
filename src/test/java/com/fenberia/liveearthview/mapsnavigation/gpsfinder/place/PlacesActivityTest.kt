/*
 * Tests PlacesActivity against ReplacementServer. Typing fills rv_places with suggestions, and
 * picking a row copies its name into the field and empties the list. With nav "earth", the search
 * button returns the place in a RESULT_OK intent and finishes the activity; with another nav, it
 * opens street view at the place. type() drives the typing, and each open() starts the server
 * before the activity is built.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacementserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class PlacesActivityTest {
    /**
     * Captured when the test instance is created and restored after each test, so any default
     * handler installed while a test ran does not outlive it.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(handler)

    private fun open(nav: String): PlacesActivity {
        // Started before the activity so that the searches it sends have a server to answer them.
        ReplacementServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), PlacesActivity::class.java).putExtra("nav", nav)
        return Robolectric.buildActivity(PlacesActivity::class.java, intent).setup().get()
    }

    /** Types the text and waits for the GeoNames answer; returns the suggestion rows. */
    private fun PlacesActivity.type(text: String): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.rv_places)
        // The loop below treats a different adapter instance as the sign that the answer has
        // arrived.
        val before = list.adapter
        findViewById<EditText>(R.id.searchView).setText(text)
        // Waits up to 100 rounds of 50 ms, about five seconds of real time, for the background
        // request; if nothing arrives, the loop just ends and the assertions fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter !== before) break
            Thread.sleep(50)
        }
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would return null without these two calls.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun typedPlaceIsListedPickedAndReturned() {
        val activity = open("earth")
        val list = activity.type("Par")
        // "Par" yields two suggestions from the server.
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        // A row shows the name, admin area and country code joined by " ,".
        assertEquals("Paris ,Île-de-France ,FR", row.findViewById<TextView>(R.id.tv_place).text.toString())
        row.findViewById<View>(R.id.placeClick).performClick()
        assertEquals("Paris", activity.findViewById<EditText>(R.id.searchView).text.toString())
        // Picking a row also empties the suggestion list.
        assertEquals(0, list.adapter!!.itemCount)

        activity.findViewById<View>(R.id.btn_srch).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("Paris", result.getStringExtra("placeName"))
        // Coordinates come back as strings, not doubles.
        assertEquals("48.85341", result.getStringExtra("latitude"))
        assertEquals("2.3488", result.getStringExtra("longitude"))
        assertEquals("FR", result.getStringExtra("countrycode"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownPlaceListsNothingAndFindAsksForOne() {
        val activity = open("earth")
        assertEquals(0, activity.type("Qwzx").adapter!!.itemCount)
        activity.findViewById<View>(R.id.btn_srch).performClick()
        // With no place picked, the button leaves the activity open.
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun otherCallersGetStreetViewAtThePlace() {
        val activity = open("street")
        activity.type("Lahore").getChildAt(0).findViewById<View>(R.id.placeClick).performClick()
        activity.findViewById<View>(R.id.btn_srch).performClick()
        // Any nav other than "earth" sends the chosen place's coordinates to street view instead
        // of returning them.
        assertEquals("google.streetview:cbll=31.558,74.35071", shadowOf(activity).nextStartedActivity.dataString)
    }
}
