/*
 * Tests FirstActivity's splash. It shows the version, then, after a delay of more than 20 and at
 * most 21 seconds, starts the next screen and finishes. With location granted, the next screen is
 * SubscriptionActivity with a splash extra; without it, the next screen is AppIntro. A
 * connectivity broadcast during the splash must not cause a second launch. The privacy icon opens
 * a web page. With no active network, a dialog offers Wi-Fi settings and a retry that only
 * proceeds once the network is back.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Pops the next intent started in the application, or returns null when none is queued.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun splashShowsVersionThenPaywallAfterTheDelay() {
        grantLocation()
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertEquals("Version: 2.0.3", splash.findViewById<TextView>(R.id.tvVersion).text.toString())

        // Nothing has started at 20 seconds and something has by 21, which pins the delay between
        // the two.
        idle(20)
        assertNull(nextStarted())
        idle(1)
        val next = nextStarted()!!
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("splash"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aNetworkChangeDuringTheSplashStartsTheNextScreenOnlyOnce() {
        grantLocation()
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        idle(1)
        // A connectivity change one second in must not add a launch: after the full delay exactly
        // one intent is queued, and the next read is null.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(21)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
    }

    @Test
    fun withoutLocationPermissionTheSplashLeadsToTheIntro() {
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        idle(21)
        assertEquals(AppIntro::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun privacyIconOpensThePrivacyPage() {
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        splash.findViewById<android.view.View>(R.id.privacy).performClick()
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://privacy.example/policy", intent.dataString)
    }

    @Test
    fun offlineTheNoInternetDialogShowsAndRetryGoesOnOnceTheNetworkIsBack() {
        grantLocation()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // Keep the default active network so it can be restored later. Setting null makes the
        // device look offline while setup runs.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.btnGoToWifiSettings).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted()!!.action)

        dialog.findViewById<android.view.View>(R.id.btnRetry).performClick()
        // Retry while still offline keeps the dialog up and starts nothing, even after the full
        // delay.
        idle(21)
        assertTrue(dialog.isShowing)
        assertNull(nextStarted())

        // With the saved network restored, retry dismisses the dialog at once, and the usual delay
        // then leads to the subscription screen.
        connectivity.setActiveNetworkInfo(network)
        dialog.findViewById<android.view.View>(R.id.btnRetry).performClick()
        assertFalse(dialog.isShowing)
        idle(21)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
