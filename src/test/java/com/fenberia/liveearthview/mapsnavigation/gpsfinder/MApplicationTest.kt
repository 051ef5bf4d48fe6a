package com.fenberia.liveearthview.mapsnavigation.gpsfinder

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.d_2
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsHolder
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class MApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as MApplication
    private val prefs get() = app.getSharedPreferences("LiveGps", Context.MODE_PRIVATE)

    /** The holder is static: drop the preferences that an earlier test's application opened. */
    @Before
    fun forgetPreferences() {
        SharedPrefsHolder.spf = null
    }

    @After
    fun reset() {
        d_2.testPurchases = emptyList()
    }

    @Test
    fun storedFlagIsReadThenBillingAnswerIsStored() {
        prefs.edit().putBoolean("isUserSubscribed", true).commit()
        app.onCreate()
        assertTrue(AppUtils.isSubscribed)

        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppUtils.isSubscribed)
        assertFalse(prefs.getBoolean("isUserSubscribed", true))
    }

    @Test
    fun activeSubscriptionIsStored() {
        d_2.testPurchases = listOf(Purchase("subs", "premium_monthly"))
        app.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUtils.isSubscribed)
        assertTrue(prefs.getBoolean("isUserSubscribed", false))
    }

    @Test
    fun aStoredChangeOfTheFlagIsReadAtOnceAndOtherKeysAreIgnored() {
        app.onCreate() // registers on this test's preferences, not on those an earlier test's application left
        AppUtils.isSubscribed = true
        prefs.edit().putString("other", "x").commit()
        assertTrue(AppUtils.isSubscribed)
        prefs.edit().putBoolean("isUserSubscribed", false).commit()
        assertFalse(AppUtils.isSubscribed)
    }
}
