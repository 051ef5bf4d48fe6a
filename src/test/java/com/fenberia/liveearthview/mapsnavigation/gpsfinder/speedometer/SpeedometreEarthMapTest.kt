/*
 * Tests SpeedometreEarthMap driven by simulated GPS fixes that carry speeds in m/s. Fixes change
 * nothing until StartStop is pressed. While it is started, the gauge shows the latest speed in
 * km/h, and the max speed and total distance follow the fixes. Stopping zeroes the gauge, and
 * starting again counts distance from the new start. After the activity is destroyed, fixes no
 * longer reach it.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.speedometer

import android.os.Looper
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.fix
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import com.github.anastr.speedviewlib.PointerSpeedometer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedometreEarthMapTest {
    @Test
    fun gaugeMaxSpeedAndDistanceFollowTheFixesWhileStarted() {
        val gps = grantLocation(null)
        val activity = Robolectric.buildActivity(SpeedometreEarthMap::class.java).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Each move also idles the main looper so the location listener has run before the next
        // assertion.
        fun move(lng: Double, speed: Float) = gps.simulateLocation(fix(0.0, lng, speed)).also { shadowOf(Looper.getMainLooper()).idle() }
        move(0.0, 5f)
        // Before StartStop, a 5 m/s fix leaves the max speed at 0.
        assertEquals("0km/h", text(R.id.maxspeeed))

        activity.StartStop(activity.findViewById(R.id.onofff))
        assertEquals("Stop", text(R.id.onofff))
        // Three fixes 0.001° of longitude (about 111 m) apart along the equator.
        move(0.0, 10f)
        move(0.001, 20f)
        move(0.002, 15f)
        // The last fix is 15 m/s, and 15 × 3.6 gives 54 km/h on the gauge.
        assertEquals(54f, activity.findViewById<PointerSpeedometer>(R.id.speedview).speed)
        // The highest fix is 20 m/s, and 20 × 3.6 gives 72.
        assertEquals("72km/h", text(R.id.maxspeeed))
        // Two steps of about 111 m make about 0.222 km, shown to one decimal as 0.2 with the
        // suffix the activity appends.
        assertEquals("0.2km/h", text(R.id.total))

        activity.StartStop(activity.findViewById(R.id.onofff))
        assertEquals("Start", text(R.id.onofff))
        assertEquals(0f, activity.findViewById<PointerSpeedometer>(R.id.speedview).speed)

        // Started again far off: the distance counts from the new start only.
        activity.StartStop(activity.findViewById(R.id.onofff))
        move(0.010, 10f)
        move(0.011, 10f)
        // Only the 0.010→0.011 step of about 111 m counts, which shows as 0.1; the jump of about
        // 890 m from the old position is not added.
        assertEquals("0.1km/h", text(R.id.total))
    }

    @Test
    fun leavingTheScreenStopsItsLocationUpdates() {
        val gps = grantLocation(null)
        val controller = Robolectric.buildActivity(SpeedometreEarthMap::class.java).setup()
        val activity = controller.get()
        activity.StartStop(activity.findViewById(R.id.onofff))
        // Drives the lifecycle through to destroy while the activity is still started, so the fix
        // below tests unregistering rather than the start flag.
        controller.pause().stop().destroy()
        gps.simulateLocation(fix(0.0, 0.0, 10f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0km/h", activity.findViewById<TextView>(R.id.maxspeeed).text.toString())
    }
}
