/*
 * Checks the grant button flow. The click hides the button and shows the wait label. The dashboard
 * is started only after the main looper's clock passes five seconds, and the permission screen
 * then finishes.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Looper
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {

    @Test
    fun grantShowsTheWaitStateThenOpensTheDashboardAfterFiveSeconds() {
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnGrantPermissions).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnGrantPermissions).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvlablePleaseWait).visibility)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // 4900 ms is just short of the delay, so nothing may start yet; the further 200 ms brings
        // the total to 5100 ms, past 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertNull(app.nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(DashBoardActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
