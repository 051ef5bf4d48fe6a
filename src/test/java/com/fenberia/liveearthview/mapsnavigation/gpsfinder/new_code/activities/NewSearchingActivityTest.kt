/*
 * Drives the newer search screen end to end. device() starts the replacement server, grants
 * location and sets a GPS fix. The test then types a query, taps search, waits for the single
 * suggestion row, picks it and checks the route preview intent before clearing the field. The
 * suggestion text and the destination coordinates come from the replacement server's answer for
 * the query, so the assertions depend on its data.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewSearchingActivityTest {

    @Test
    fun typedPlaceIsSuggestedAndPickingItOpensTheRoutePreview() {
        device(48.8566, 2.3522)
        val activity = Robolectric.buildActivity(NewSearchingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewSearchingActivity::class.java)).setup().get()
        val query = activity.findViewById<EditText>(R.id.query_edit_text)
        query.setText("eiffel")
        activity.findViewById<ImageView>(R.id.ivSearch).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rvSuggestions)
        // Suggestions arrive from another thread, so the main looper is run in steps until exactly
        // one row is shown; idleUntil fails the test after 100 tries.
        idleUntil { list.childCount == 1 }
        assertEquals("Eiffel Tower, Île-de-France, France", (list.getChildAt(0) as TextView).text.toString())
        list.getChildAt(0).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(CustomNavigationActivity::class.java.name, preview.component!!.className)
        // The destination travels as two strings in the destLat and destLng extras, not as
        // doubles.
        assertEquals(listOf("48.85826", "2.2945"), listOf(preview.getStringExtra("destLat"), preview.getStringExtra("destLng")))

        activity.findViewById<ImageView>(R.id.ivClear).performClick()
        assertEquals("", query.text.toString())
    }
}
