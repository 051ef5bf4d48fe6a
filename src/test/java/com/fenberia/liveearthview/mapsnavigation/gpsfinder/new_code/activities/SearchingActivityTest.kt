/*
 * Tests the search results screen against the replacement server started by device(). Picking a
 * result opens the route preview with string coordinates, and the pick is kept as history that a
 * fresh activity lists with nothing typed. A query with no match ends in an empty list. With
 * location off, a pick shows the enable-location dialog instead of starting the preview. Helpers
 * open the screen, run a search and read each row's text.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.idleUntil
import com.mapbox.maps.MapView
import com.mapbox.search.ui.view.SearchResultsView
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

@RunWith(RobolectricTestRunner::class)
class SearchingActivityTest {

    private fun open() = Robolectric.buildActivity(SearchingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchingActivity::class.java)).setup().get()

    /** Types [query], taps search and waits until the results are listed (the map then hides). */
    private fun search(activity: SearchingActivity, query: String): SearchResultsView {
        activity.findViewById<EditText>(R.id.query_edit_text).setText(query)
        activity.findViewById<ImageView>(R.id.ivSearch).performClick()
        // The map view is hidden once results are shown, so its visibility signals that an answer
        // was rendered; a second search on the same activity cannot rely on it.
        idleUntil { activity.findViewById<MapView>(R.id.mapViewEarth).visibility == View.GONE }
        return activity.findViewById(R.id.search_results_view_new)
    }

    /**
     * Each row must be a TextView; as the first test shows, its text is a name and an address
     * joined by a newline.
     */
    private fun rows(list: SearchResultsView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun pickedResultAndLaterItsHistoryEntryOpenTheRoutePreview() {
        device(48.8566, 2.3522)
        val activity = open()
        val list = search(activity, "eiffel")
        assertEquals(listOf("Eiffel Tower\nEiffel Tower, Île-de-France, France"), rows(list))
        list.getChildAt(0).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(CustomNavigationActivity::class.java.name, preview.component!!.className)
        assertEquals(listOf("48.85826", "2.2945"), listOf(preview.getStringExtra("destLat"), preview.getStringExtra("destLng")))

        // A second activity, with no query typed, must list the earlier pick, so the history
        // outlives the first activity; idleUntil waits until it is loaded.
        val again = open()
        val history = again.findViewById<SearchResultsView>(R.id.search_results_view_new)
        idleUntil { history.childCount == 1 }
        history.getChildAt(0).performClick()
        assertEquals(listOf("48.85826", "2.2945"), shadowOf(again).nextStartedActivity.let { listOf(it.getStringExtra("destLat"), it.getStringExtra("destLng")) })
    }

    @Test
    fun nameMatchingNothingListsNothingAndClearEmptiesTheField() {
        device(48.8566, 2.3522)
        val activity = open()
        // Two results are expected for the partial name pari before the search switches to a name
        // with no match.
        assertEquals(2, rows(search(activity, "pari")).size)
        // The map is hidden already: wait for the new answer itself.
        val list = search(activity, "Atlantis")
        idleUntil { rows(list).isEmpty() }
        activity.findViewById<ImageView>(R.id.ivClear).performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.query_edit_text).text.toString())
    }

    @Test
    fun locationOffShowsTheDialogInsteadOfTheRoute() {
        device(48.8566, 2.3522, locationOn = false)
        val activity = open()
        search(activity, "Lisbon").getChildAt(0).performClick()
        // A null here shows the pick started nothing, because the dialog took the route preview's
        // place.
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        // Pressing the enable button both dismisses the dialog and starts the system location
        // settings action.
        dialog.findViewById<LinearLayout>(R.id.btnEnableLoc).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // The dialog is reopened directly through showLocationDialog so its close icon can be
        // tested, since the first dialog was already dismissed.
        activity.showLocationDialog()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing)
        again.findViewById<ImageView>(R.id.iv_cross).performClick()
        assertFalse(again.isShowing)
    }
}
