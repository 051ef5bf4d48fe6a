/*
 * Checks SubscriptionActivity's exits in its two modes. Opened with the "splash" extra, each of
 * the three ways out starts DashBoardActivity and finishes the paywall. Opened without it,
 * continuing only finishes, while privacy and terms each start PrivacyPolicyActivity. Started
 * activities are read from the application's shadow, which also records the starts the paywall
 * makes.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.DashBoardActivity
import eg.BillingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    /**
     * A getter, re-evaluated at each use; each read of nextStartedActivity removes the intent it
     * returns.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun open(splash: Boolean): SubscriptionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java)
        // Without the extra, the activity opens in its other mode.
        if (splash) intent.putExtra("splash", "splash")
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
    }

    @Test
    fun fromTheSplashEachExitLeadsToTheDashboard() {
        for (exit in listOf(R.id.tvContinueWithAds, R.id.tvCanelSubscription, R.id.ivDismiss)) {
            // A new paywall for each exit, since the previous one has finished.
            val paywall = open(splash = true)
            shadowOf(Looper.getMainLooper()).idle()
            // BillingHelper reports FREE once the looper has run, and each exit is tried in that
            // state.
            assertEquals(PremiumStatus.FREE, BillingHelper.premiumStatus)
            paywall.findViewById<View>(exit).performClick()
            assertEquals(DashBoardActivity::class.java.name, app.nextStartedActivity.component!!.className)
            assertTrue(paywall.isFinishing)
        }
    }

    @Test
    fun elsewhereExitsOnlyCloseAndPrivacyAndTermsOpenThePolicy() {
        val paywall = open(splash = false)
        paywall.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, app.nextStartedActivity.component!!.className)
        paywall.findViewById<View>(R.id.tvTermsAndCondition).performClick()
        // The privacy start was taken off the record above, so this line sees the start made by
        // the terms click.
        assertEquals(PrivacyPolicyActivity::class.java.name, app.nextStartedActivity.component!!.className)

        paywall.findViewById<View>(R.id.tvContinueWithAds).performClick()
        // null means no screen was started; the paywall only finishes.
        assertNull(app.nextStartedActivity)
        assertTrue(paywall.isFinishing)
    }
}
