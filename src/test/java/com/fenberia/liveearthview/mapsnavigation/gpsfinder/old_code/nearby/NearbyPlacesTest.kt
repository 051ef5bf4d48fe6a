/*
 * Robolectric tests of the NearbyPlaces screen. Each category handler either opens a geo: intent
 * at the current fix with the category as the query, or opens NoDataFoundActivity when the search
 * finds nothing. Airports come from PlacesCache while it is fresh and are offered in a list
 * dialog. Without the stored location flag, the screen asks first and finishes when the user
 * denies. Every test except the last goes through open(), which sets that flag before the activity
 * exists and then runs two seconds of main-looper time.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.nearby

import android.content.Context
import android.os.Looper
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.idleUntil
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cache.PlacesCache
import models.PlacesResult
import org.junit.Assert.assertEquals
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
class NearbyPlacesTest {
    private fun open(): NearbyPlaces {
        // commit() writes synchronously, so the flag is already stored when the activity is
        // created; the last test skips this step to reach the asking dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("earth", Context.MODE_PRIVATE).edit().putBoolean("earth", true).commit()
        val activity = Robolectric.buildActivity(NearbyPlaces::class.java).setup().get()
        // Advances virtual time so delayed startup work on the main looper has run before a
        // handler is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    @Test
    fun foodOpensMapsAtTheFixAndACategoryWithNothingAroundOpensNoData() {
        grantLocation(33.6, 73.0)
        val activity = open()
        // nextStartedActivity below removes the intent from the queue, so the later checks see
        // only intents started after this point.
        activity.Food(activity.window.decorView)
        assertEquals("geo:33.6,73.0?q=Food", shadowOf(activity).nextStartedActivity.data.toString())

        activity.Atm(activity.window.decorView)
        // The Atm result arrives later, so the test polls with peek, which leaves the intent
        // queued for the assertion that follows.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NoDataFoundActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun foodBeforeALocationSearchesAroundTheUser() {
        grantLocation(null)
        val activity = open()
        activity.Food(activity.window.decorView)
        // With no fix, Food still opens Maps, with zero coordinates in the geo: URI.
        assertEquals("geo:0.0,0.0?q=Food", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun airportsComeFromTheCacheWhileItIsFresh() {
        grantLocation()
        val activity = open()
        // A fetch time of now makes the cache count as fresh, so the list comes from
        // cachedAirports.
        PlacesCache.airportsFetchedAt = java.util.Date()
        PlacesCache.cachedAirports = listOf(models.NearbyPlace("Orly", 48.72, 2.38))
        activity.Airports(activity.window.decorView)
        // The dialog exists only once the view model reports DONE.
        idleUntil { activity.nearbyViewModel.placesData.value?.status == PlacesResult.DONE }
        val list = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Orly", list.listView.adapter.getItem(0))
        // Clicking row 0 opens that place's coordinates with its name as the query.
        shadowOf(list.listView).performItemClick(0)
        assertEquals("geo:48.72,2.38?q=Orly", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun withoutTheLocationFlagItAsksAndDenyCloses() {
        // Built without open(), so the flag is unset and a dialog is the latest one shown.
        val activity = Robolectric.buildActivity(NearbyPlaces::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the work posted by the click so that isFinishing reflects the deny.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
