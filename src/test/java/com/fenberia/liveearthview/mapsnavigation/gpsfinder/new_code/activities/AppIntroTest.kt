/*
 * Exercises AppIntro's four-page ViewPager and where its two exits lead. Next moves one page per
 * click. On the last page Finish is visible and Skip is invisible. With no location permission,
 * Finish starts PermissionsActivity and finishes the intro. Skip routes by device state: with
 * permissions granted but both providers off it still goes to PermissionsActivity. Once the
 * network provider is on and AppUtils.isSubscribed is false, it goes to DashBoardActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class AppIntroTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Pops the next intent started anywhere in the application, so intents from every activity
     * built in one test queue here in order.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun nextMovesThroughFourPagesAndFinishLeadsToPermissionsWithoutThem() {
        val intro = Robolectric.buildActivity(AppIntro::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.slideViewPager)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, intro.findViewById<LinearLayout>(R.id.indicatorLayout).childCount)
        // Three clicks from page 0 land on page 3, the last of four.
        repeat(3) { intro.findViewById<View>(R.id.nextbtn).performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.finish).visibility)
        assertEquals(View.INVISIBLE, intro.findViewById<View>(R.id.skipButton).visibility)

        intro.findViewById<View>(R.id.finish).performClick()
        assertEquals(PermissionsActivity::class.java.name, nextScreen())
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipWithPermissionAndLocationGoesBySubscriptionFlag() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        Robolectric.buildActivity(AppIntro::class.java).setup().get().findViewById<View>(R.id.skipButton).performClick()
        assertEquals(PermissionsActivity::class.java.name, nextScreen())

        // Turning on only the network provider is enough for Skip to reach the dashboard.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        AppUtils.isSubscribed = false
        Robolectric.buildActivity(AppIntro::class.java).setup().get().findViewById<View>(R.id.skipButton).performClick()
        assertEquals(DashBoardActivity::class.java.name, nextScreen())
    }
}
