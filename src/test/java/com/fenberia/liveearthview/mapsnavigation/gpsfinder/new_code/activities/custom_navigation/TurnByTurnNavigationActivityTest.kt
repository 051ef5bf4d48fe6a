/*
 * Drives TurnByTurnNavigationActivity under Robolectric and moves the main looper clock by hand to
 * reach the activity's refresh at the 5000 ms mark. start() places the device and the shared
 * CurrentLocation at one fix, then launches a walking route to a destination 0.02° north. Each
 * test idles the looper and waits for the banner or distance text before it reads the banner, the
 * spoken text, the map style and markers, the stored preferences or CurrentLocation.
 * CurrentLocation is global state, so start() writes it on every run.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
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
import org.robolectric.android.controller.ActivityController
import tracking.CurrentLocation
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TurnByTurnNavigationActivityTest {

    /** Turn-by-turn at the fix, to a destination 0.02° (2.22 km) north. */
    private fun start(granted: Boolean = true): ActivityController<TurnByTurnNavigationActivity> {
        // device() sets the fix and the permission state, and CurrentLocation is written apart
        // from it; the grant test depends on the two being set separately.
        device(40.7580, -73.9855, granted = granted)
        CurrentLocation.latitude = 40.7580
        CurrentLocation.longitude = -73.9855
        val intent = Intent(RuntimeEnvironment.getApplication(), TurnByTurnNavigationActivity::class.java)
            .putExtra("destLat", "40.7780").putExtra("destLng", "-73.9855").putExtra("profile", "walking")
        // setup() takes the activity through create, start, resume and visible before any test
        // idles the looper.
        return Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, intent).setup()
    }

    private fun open() = start().get()

    @Test
    fun everyFiveSecondsTheRouteShowsItsBannerAndSpeaksIt() {
        val activity = open()
        // 4900 ms is 100 ms short of the first refresh, so nothing is drawn yet; the next 100 ms
        // step reaches 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals("", activity.binding.tvDistance.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The route can arrive after the clock step, so the test waits on the banner text rather
        // than on time.
        idleUntil { activity.binding.tvBanner1.text.isNotEmpty() }
        // The departure's instruction: the banner up to its first '.', all of it spoken.
        assertEquals("Head north for 1 mile", activity.binding.tvBanner1.text.toString())
        assertEquals("Head north for 1 mile. Then you will arrive at your destination.", shadowOf(activity.textToSpeech).lastSpokenText)
        assertEquals("(2.22 km)", activity.binding.tvDistance.text.toString())

        // The next refresh draws the route again, with one destination marker.
        val map = activity.binding.mapViewEarth.getMapboxMap()
        // The current style object is kept so the wait below can tell when the refresh has loaded
        // a new one.
        val style = map.style
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        // Both a new style object and its "layer-id-to-cover" layer must exist before the markers
        // are counted.
        idleUntil { map.style !== style && map.style?.styleLayerExists("layer-id-to-cover") == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The total is taken over every annotation manager, so a marker kept from the first draw
        // or added twice would make it 2.
        assertEquals(1, activity.binding.mapViewEarth.annotationPlugin.managers.sumOf { it.annotations.size })
    }

    @Test
    fun theBannerFollowsTheDevice() {
        // The device reaches the destination as the refresh asks for the route from the start, so
        // the route comes with the device at the straight run's end.
        Handler(Looper.getMainLooper()).postDelayed({ moveDevice(40.7780, -73.9855) }, 5000)
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        idleUntil { activity.binding.tvDistance.text.isNotEmpty() }
        assertEquals("Continue north for 1 mile", activity.binding.tvBanner1.text.toString())
        // Only the one instruction is spoken, with no arrival sentence after it, unlike the
        // departure in the first test.
        assertEquals("Continue north for 1 mile.", shadowOf(activity.textToSpeech).lastSpokenText)
    }

    @Test
    fun afterTheGrantAtThePromptTheRouteStartsWhereTheDeviceIs() {
        // With the permission denied, setup() ends with the activity asking for it.
        val activity = start(granted = false).get()
        val request = shadowOf(activity).lastRequestedPermission
        // grantLocation() changes what the device reports before the result is delivered; the
        // result answers the activity's own request code with every permission granted.
        grantLocation()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // The device is 0.01° south of the destination, so a route from here measures 1.11 km; a
        // route from the 40.7580 that start() stored in CurrentLocation would measure 2.22 km.
        moveDevice(40.7680, -73.9855)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        idleUntil { activity.binding.tvDistance.text.isNotEmpty() }
        assertEquals("(1.11 km)", activity.binding.tvDistance.text.toString())
    }

    @Test
    fun leavingTheScreenStopsTheLocationUpdates() {
        // The whole lifecycle runs down before the device moves.
        start().pause().stop().destroy()
        moveDevice(40.7680, -73.9855)
        shadowOf(Looper.getMainLooper()).idle()
        // CurrentLocation still holds start()'s 40.7580 exactly, so no update reached it after
        // destroy.
        assertEquals(40.7580, CurrentLocation.latitude, 0.0)
    }

    @Test
    fun muteIsStoredAndSilencesTheInstructions() {
        val activity = open()
        activity.binding.ivSoundNoSound.performClick()
        // The default of true makes a missing key fail as well; only a stored false passes.
        assertFalse(activity.getSharedPreferences("TurnByTurnNavigation", Context.MODE_PRIVATE).getBoolean("shouldPlayMusic", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        idleUntil { activity.binding.tvBanner1.text.isNotEmpty() }
        // After the refresh has drawn a banner, nothing at all has been spoken.
        assertNull(shadowOf(activity.textToSpeech).lastSpokenText)
    }
}
