package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.CurrentLocation
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TurnByTurnNavigationActivityTest {

    /** Turn-by-turn at the fix, to a destination about 30 m north, which the first step reaches. */
    private fun open(): TurnByTurnNavigationActivity {
        device(40.7580, -73.9855)
        CurrentLocation.latitude = 40.7580
        CurrentLocation.longitude = -73.9855
        val intent = Intent(RuntimeEnvironment.getApplication(), TurnByTurnNavigationActivity::class.java)
            .putExtra("destLat", "40.75827").putExtra("destLng", "-73.9855").putExtra("profile", "walking")
        return Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, intent).setup().get()
    }

    @Test
    fun everyFiveSecondsTheRouteShowsItsBannerAndSpeaksIt() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals("", activity.binding.tvDistance.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idleUntil { activity.binding.tvBanner1.text.isNotEmpty() }
        // The step's first instruction is spoken, then (still at its start) the next one.
        assertEquals("You will arrive at your destination", activity.binding.tvBanner1.text.toString())
        assertEquals("You will arrive at your destination.", shadowOf(activity.textToSpeech).lastSpokenText)
        assertEquals("(0.03 km)", activity.binding.tvDistance.text.toString())
    }

    @Test
    fun muteIsStoredAndSilencesTheInstructions() {
        val activity = open()
        activity.binding.ivSoundNoSound.performClick()
        assertFalse(activity.getSharedPreferences("TurnByTurnNavigation", Context.MODE_PRIVATE).getBoolean("shouldPlayMusic", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        idleUntil { activity.binding.tvBanner1.text.isNotEmpty() }
        assertNull(shadowOf(activity.textToSpeech).lastSpokenText)
    }
}
