/*
 * Checks the card menu. Each card button id is mapped to the list activity it must start. After
 * every click the started intent is taken, its target class compared, and the intent is then used
 * to build that list activity to show it comes up without finishing itself. A final tap on the
 * binding's back button must finish the menu.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.app.Activity
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts.DesertsListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceansListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiversListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeaksListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour.NewWorldTourActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner.WonderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewStreetViewActivityTest {
    @Test
    fun eachCardOpensItsList() {
        val activity = Robolectric.buildActivity(NewStreetViewActivity::class.java).setup().get()
        val lists = mapOf(
            R.id.worldTourBtn to NewWorldTourActivity::class.java, R.id.topDesertBtn to DesertsListActivity::class.java,
            R.id.tallestPeaksBtn to PeaksListActivity::class.java, R.id.topOceansBtn to OceansListActivity::class.java,
            R.id.topRiverBtn to RiversListActivity::class.java, R.id.sevenWondersBtn to WonderListActivity::class.java,
            R.id.famaousAirportBtn to AirportListActivity::class.java
        )
        for ((card, list) in lists) {
            activity.findViewById<View>(card).performClick()
            // nextStartedActivity removes the intent from Robolectric's queue, so each loop pass
            // reads only the intent from its own click.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(list.name, intent.component!!.className)
            // The target is built with the very intent the menu sent, so any extras the list
            // screen needs at start must already be in it.
            assertFalse(Robolectric.buildActivity(list as Class<out Activity>, intent).setup().get().isFinishing)
        }
        activity.binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
