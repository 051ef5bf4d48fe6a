/*
 * Tests the street-view button of StreetViewActivty against a location source that starts with no
 * fix. Without a fix, a click shows a "not found" toast and starts nothing. After a simulated fix
 * has been delivered, the same click opens a google.streetview intent at the fix, addressed to the
 * Maps package.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.streetview

import android.os.Looper
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.fix
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StreetViewActivtyTest {
    @Test
    fun opensStreetViewAtTheFixOrSaysNotFoundWithoutOne() {
        val gps = grantLocation(null)
        val activity = Robolectric.buildActivity(StreetViewActivty::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.checkstreetView_Btn)
        button.performClick()
        assertEquals("StreetView Not Found", ShadowToast.getTextOfLatestToast())
        // A null result means the click started no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)

        gps.simulateLocation(fix(48.8584, 2.2945))
        // Delivers the location callback before the second click reads the fix.
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("google.streetview:cbll=48.8584,2.2945", intent.data.toString())
        // The intent names the Maps package explicitly rather than leaving the choice of app to
        // the system.
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }
}
