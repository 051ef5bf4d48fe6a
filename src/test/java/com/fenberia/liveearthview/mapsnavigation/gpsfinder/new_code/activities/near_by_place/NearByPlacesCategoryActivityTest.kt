/*
 * Checks that each category button of NearByPlacesCategoryActivity searches around the device's
 * fix. A search with results opens NearByPlaceListActivity and stores the places in the shared
 * PlaceCache, and a search with none opens NoDataFoundActivity. Buttons are found by their visible
 * text through click(), and each tap's started intent is taken with nextStarted before PlaceCache
 * is read. The second test fills PlaceCache from one search and then cuts the network, so a later
 * failed search could wrongly show the earlier list.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_place

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NoDataFoundActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places.NearByPlaceListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.nextStarted
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.withoutNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pf.PlaceCache

@RunWith(RobolectricTestRunner::class)
class NearByPlacesCategoryActivityTest {

    @Test
    fun categoriesSearchAroundTheUser() {
        device(40.7580, -73.9855)
        val activity = Robolectric.buildActivity(NearByPlacesCategoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog() must return a dialog for this to pass, so a dialog is shown during
        // setup and is gone once the looper has run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        click(activity, "Fire Station")
        assertEquals(NearByPlaceListActivity::class.java.name, nextStarted(activity).component!!.className)
        // The cache must equal exactly this list, in this order.
        assertEquals(listOf("FDNY Engine 54 Ladder 4"), PlaceCache.places.map { it.name })

        // Each pair is a button's text and the exact names, in order, that its search must store;
        // the button text also labels a failing assertion.
        for ((button, places) in listOf("College" to listOf("John Jay College"), "Snooker Club" to listOf("Amsterdam Billiards"),
            "University" to listOf("New York University", "Columbia University"))) {
            click(activity, button)
            assertEquals(button, NearByPlaceListActivity::class.java.name, nextStarted(activity).component!!.className)
            assertEquals(button, places, PlaceCache.places.map { it.name })
        }

        click(activity, "Hospital")
        // Only the two stored hospitals are checked after this tap, not the screen it opens.
        nextStarted(activity)
        assertEquals(listOf("Mount Sinai West", "NYU Langone Health"), PlaceCache.places.map { it.name })

        // A category with no results opens NoDataFoundActivity instead of the list.
        click(activity, "Bowling")
        assertEquals(NoDataFoundActivity::class.java.name, nextStarted(activity).component!!.className)

        activity.findViewById<View>(R.id.backBtnNear).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedSearchFindsNoneNotTheLastCategorysPlaces() {
        device(40.7580, -73.9855)
        val activity = Robolectric.buildActivity(NearByPlacesCategoryActivity::class.java).setup().get()
        click(activity, "Cafe")
        assertEquals(NearByPlaceListActivity::class.java.name, nextStarted(activity).component!!.className)
        // The search fails inside withoutNetwork, and landing on NoDataFoundActivity shows that
        // the Cafe places still in PlaceCache were not offered as Bank results.
        withoutNetwork {
            click(activity, "Bank")
            assertEquals(NoDataFoundActivity::class.java.name, nextStarted(activity).component!!.className)
        }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the query, ignoring case, so
     * single() keeps only the exact match and throws if there is none or more than one.
     */
    private fun click(activity: NearByPlacesCategoryActivity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single { (it as TextView).text.toString() == text }.performClick()
    }
}
