/*
 * Exercises the route preview screen against the replacement server, with the device fix as the
 * origin. The screen must show the source text, a straight-line distance, the route on the map and
 * travel times per mode, and pass the chosen mode to turn-by-turn navigation. It must also report
 * a failed route, request location permission when needed, stop location updates once destroyed
 * and prompt to enable location when it is off. start() returns the controller for lifecycle tests
 * and open() returns just the activity; destination coordinates are passed as string extras.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tracking.CurrentLocation
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class CustomNavigationActivityTest {

    private fun start(destLat: String, destLng: String): ActivityController<CustomNavigationActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomNavigationActivity::class.java)
            .putExtra("destLat", destLat).putExtra("destLng", destLng)
        return Robolectric.buildActivity(CustomNavigationActivity::class.java, intent).setup()
    }

    private fun open(destLat: String, destLng: String) = start(destLat, destLng).get()

    /**
     * Turns a duration label into minutes. For example, 1h 25m gives 1*60+25 = 85. 12m gives 12
     * because the missing hour group is empty, so toIntOrNull yields null and it counts as 0.
     */
    private fun minutes(text: CharSequence) =
        Regex("(?:(\\d+)h )?(\\d+)m").find(text)!!.destructured.let { (h, m) -> (h.toIntOrNull() ?: 0) * 60 + m.toInt() }

    @Test
    fun previewShowsTheRouteAndModesAskAgain() {
        device(40.7580, -73.9855)
        val activity = open("40.7829", "-73.9654")
        val binding = activity.getBinding()
        idleUntil { binding.tvDistance.text.isNotEmpty() }
        idleUntil { binding.tvSrc.text.toString() == "Latitude:40.758 Longitude -73.9855" }
        // routePoints is private, so it is read through reflection; its first point must be the
        // device fix, not the destination.
        val routePoints = CustomNavigationActivity::class.java.getDeclaredField("routePoints").apply { isAccessible = true }.get(activity) as List<*>
        assertEquals(Point.fromLngLat(-73.9855, 40.758), routePoints.first())

        // Haversine distance with a mean earth radius of 6,371,008.8 m. For these points it comes
        // to roughly 3.2 km, and the label must match it formatted with two decimals in brackets.
        val r = 6_371_008.8
        val dLat = Math.toRadians(40.7829 - 40.7580)
        val dLng = Math.toRadians(-73.9654 + 73.9855)
        val metres = 2 * r * asin(sqrt(sin(dLat / 2).pow(2) + cos(Math.toRadians(40.7580)) * cos(Math.toRadians(40.7829)) * sin(dLng / 2).pow(2)))
        assertEquals("(${String.format("%.2f", metres / 1000)} km)", binding.tvDistance.text.toString())
        idleUntil { binding.mapViewEarth.getMapboxMap().style?.styleLayerExists("layer-id-to-cover") == true }
        // Exactly one annotation summed over all managers; the same count after switching mode
        // shows the marker is not duplicated.
        assertEquals(1, binding.mapViewEarth.annotationPlugin.managers.sumOf { it.annotations.size })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val driving = minutes(binding.tvDriving.text)
        binding.clWalking.performClick()
        idleUntil { binding.tvWalking.text.contains("m") }
        // Walking must take longer than driving on the same route.
        assertTrue(minutes(binding.tvWalking.text) > driving)
        // The selected mode's label turns black and the other mode's label turns light gray.
        assertEquals(Color.BLACK, binding.tvWalking.currentTextColor)
        assertEquals(activity.getColor(R.color.lightgrayMap), binding.tvDriving.currentTextColor)
        assertEquals(1, binding.mapViewEarth.annotationPlugin.managers.sumOf { it.annotations.size })

        binding.ivNav.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TurnByTurnNavigationActivity::class.java.name, next.component!!.className)
        // The navigation screen gets the destination as the same strings plus the selected profile
        // name.
        assertEquals(listOf("40.7829", "-73.9654", "walking"), listOf("destLat", "destLng", "profile").map { next.getStringExtra(it) })

        val style = binding.mapViewEarth.getMapboxMap().styleUri
        binding.ivMapStyle.performClick()
        assertTrue(style != binding.mapViewEarth.getMapboxMap().styleUri)
        binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedRequestTellsNoRouteAndClosesTheLoadingDialog() {
        device(40.7580, -73.9855)
        // A latitude of 95 lies outside -90..90. The test expects the route request to fail, a
        // toast to appear and the distance to stay empty.
        val activity = open("95.0", "-73.9654")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No Route found  for your destination", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.getBinding().tvDistance.text.isEmpty())
    }

    @Test
    fun afterTheGrantAtThePromptTheRouteIsShown() {
        device(40.7580, -73.9855, granted = false)
        val activity = open("40.7829", "-73.9654")
        val request = shadowOf(activity).lastRequestedPermission
        // The permission is granted in the shadow before the callback runs, so the activity finds
        // it held when it reacts to the result.
        grantLocation()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idleUntil { activity.getBinding().tvDistance.text.isNotEmpty() }
        // A later fix must reach the shared CurrentLocation, showing that updates started after
        // the grant.
        moveDevice(40.7680, -73.9855)
        idleUntil { CurrentLocation.latitude == 40.7680 }
    }

    @Test
    fun leavingTheScreenStopsTheLocationUpdates() {
        device(40.7580, -73.9855)
        // Seeding CurrentLocation with the first fix gives a known value; if updates were still
        // registered after destroy, the new fix would change it.
        CurrentLocation.latitude = 40.7580
        start("40.7829", "-73.9654").pause().stop().destroy()
        moveDevice(40.7680, -73.9855)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40.7580, CurrentLocation.latitude, 0.0)
    }

    @Test
    fun locationOffShowsTheLocationDialog() {
        device(40.7580, -73.9855, locationOn = false)
        // The position known from before location was turned off is the start.
        CurrentLocation.latitude = 40.7580
        CurrentLocation.longitude = -73.9855
        val activity = open("40.7829", "-73.9654")
        idleUntil { activity.getBinding().tvSrc.text.isNotEmpty() }
        assertEquals("Latitude:40.758 Longitude -73.9855", activity.getBinding().tvSrc.text.toString())
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<LinearLayout>(R.id.btnEnableLoc) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<LinearLayout>(R.id.btnEnableLoc).performClick()
        assertFalse(dialog.isShowing)
        // This screen starts the settings for a result, so the request is read from
        // nextStartedActivityForResult, unlike on the search screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        activity.showLocationDialog()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<ImageView>(R.id.iv_cross).performClick()
        assertFalse(again.isShowing)
    }
}
