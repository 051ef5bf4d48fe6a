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

    /** Turn-by-turn at the fix, to a destination 0.02° (2.22 km) north. */
    private fun open(): TurnByTurnNavigationActivity {
        device(40.7580, -73.9855)
        CurrentLocation.latitude = 40.7580
        CurrentLocation.longitude = -73.9855
        val intent = Intent(RuntimeEnvironment.getApplication(), TurnByTurnNavigationActivity::class.java)
            .putExtra("destLat", "40.7780").putExtra("destLng", "-73.9855").putExtra("profile", "walking")
        return Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, intent).setup().get()
    }

    @Test
    fun everyFiveSecondsTheRouteShowsItsBannerAndSpeaksIt() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals("", activity.binding.tvDistance.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idleUntil { activity.binding.tvBanner1.text.isNotEmpty() }
        // The departure's instruction: the banner up to its first '.', all of it spoken.
        assertEquals("Head north for 1 mile", activity.binding.tvBanner1.text.toString())
        assertEquals("Head north for 1 mile. Then you will arrive at your destination.", shadowOf(activity.textToSpeech).lastSpokenText)
        assertEquals("(2.22 km)", activity.binding.tvDistance.text.toString())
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
