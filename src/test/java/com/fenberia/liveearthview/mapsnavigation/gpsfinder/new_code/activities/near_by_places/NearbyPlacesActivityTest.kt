/*
 * Runs NearbyPlacesActivity with a fix and without one. The police button hands a geo: query to
 * another app, built from the current fix or from 0.0,0.0 when there is none. The hospital search
 * runs inside the app and, here, ends on NoDataFoundActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places

import android.os.Looper
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.idleUntil
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesActivityTest {
    @Test
    fun opensAndSearchesAroundTheFix() {
        grantLocation(33.6, 73.0)
        val activity = Robolectric.buildActivity(NearbyPlacesActivity::class.java).setup().get()
        // Two seconds let the fix given by grantLocation reach the activity before the police
        // query reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.Police(activity.window.decorView)
        // nextStartedActivity takes the police intent off the record, so the peek below can only
        // see the hospital's.
        assertEquals("geo:33.6,73.0?q=police", shadowOf(activity).nextStartedActivity.data.toString())

        activity.Hospital(activity.window.decorView)
        // The hospital search finishes later, so the test waits until a start is recorded; peek
        // leaves it there for the next line to take.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NoDataFoundActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun policeBeforeAFixSearchesAroundTheUser() {
        grantLocation(null)
        val activity = Robolectric.buildActivity(NearbyPlacesActivity::class.java).setup().get()
        activity.Police(activity.window.decorView)
        // No idling is needed, because with no fix the query is built from 0.0,0.0 straight away.
        assertEquals("geo:0.0,0.0?q=police", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
