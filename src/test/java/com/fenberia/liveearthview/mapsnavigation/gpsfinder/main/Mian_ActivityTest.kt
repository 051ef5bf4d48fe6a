/*
 * Runs Mian_Activity under Robolectric with coordinates set through device before the build. After
 * the main looper drains, the test checks that the streetView button is on screen and that the
 * activity's static latitude and longitude hold those coordinates. Clicking the button raises an
 * AlertDialog, and its positive button starts a market intent for the com.google.android.street
 * package.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.main

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.onScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class Mian_ActivityTest {
    /**
     * Mian_Activity keeps latitude and longitude as static state that outlives each activity.
     * Resetting them after every test stops one test's coordinates from satisfying another test's
     * assertions.
     */
    @After
    fun forgetFix() {
        Mian_Activity.latitude = 0.0
        Mian_Activity.longitude = 0.0
    }

    @Test
    fun connectsStoresTheFixAndWithoutStreetViewLeadsToItsStorePage() {
        device(35.6586, 139.7454)
        val activity = Robolectric.buildActivity(Mian_Activity::class.java).setup().get()
        // Drain the main looper so work the activity posted during setup has run before the
        // assertions read its state.
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.findViewById<View>(R.id.streetView)
        assertTrue(button.onScreen())
        assertEquals(listOf(35.6586, 139.7454), listOf(Mian_Activity.latitude, Mian_Activity.longitude))

        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drain the looper again so anything the positive click posted has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.google.android.street", shadowOf(activity).nextStartedActivity.dataString)
    }
}
