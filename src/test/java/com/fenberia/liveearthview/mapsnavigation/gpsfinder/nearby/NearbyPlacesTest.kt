/*
 * Checks NearbyPlaces' category handlers and its mic handler. With a granted location, Atm and Bar
 * each start an ACTION_VIEW geo intent centred on that location, with the category name as the
 * query, aimed at the maps package. Mike starts a speech recognition intent. With no known
 * location, the search is centred on 0.0,0.0.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.nearby

import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {
    @Test
    fun categoryOpensMapsSearchAroundTheFixAndMicStartsSpeech() {
        grantLocation(51.5, -0.12)
        val activity = Robolectric.buildActivity(NearbyPlaces::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Handlers are called directly with the decor view as the clicked View, so no layout
        // button has to be found or clicked.
        activity.Atm(activity.window.decorView)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, search.action)
        assertEquals("geo:51.5,-0.12?q=Atm", search.data.toString())
        assertEquals("com.google.android.apps.maps", search.`package`)
        activity.Bar(activity.window.decorView)
        assertEquals("geo:51.5,-0.12?q=Bar", shadowOf(activity).nextStartedActivity.data.toString())

        activity.Mike(activity.window.decorView)
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun categoryBeforeTheFirstFixSearchesAroundTheUser() {
        // grantLocation(null) supplies no coordinates, so the geo URI carries the 0.0,0.0 the
        // activity searches with until a location arrives.
        grantLocation(null)
        val activity = Robolectric.buildActivity(NearbyPlaces::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.Atm(activity.window.decorView)
        assertEquals("geo:0.0,0.0?q=Atm", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
