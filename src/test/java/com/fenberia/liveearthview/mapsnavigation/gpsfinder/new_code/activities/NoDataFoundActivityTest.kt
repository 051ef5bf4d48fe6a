/*
 * Opens the empty-result screen with or without an EXTRA_TYPE extra. It checks the title the
 * screen derives from that type and that the back button finishes it.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoDataFoundActivityTest {

    private fun open(type: String?): NoDataFoundActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NoDataFoundActivity::class.java)
        // A null type leaves the extra out altogether, which exercises the missing-extra path
        // rather than an empty value.
        if (type != null) intent.putExtra("EXTRA_TYPE", type)
        return Robolectric.buildActivity(NoDataFoundActivity::class.java, intent).setup().get()
    }

    private fun title(activity: NoDataFoundActivity) =
        activity.findViewById<TextView>(R.id.textView_ListName).text.toString()

    @Test
    fun titleFollowsTypeAndBackCloses() {
        val activity = open("ATM")
        assertEquals("ATM", title(activity))
        activity.findViewById<ImageView>(R.id.backBtnList).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun airportIsPluralAndUnknownOrMissingFallsBack() {
        // Only Airport gets a changed title (Airports), while ATM is shown as given. An unlisted
        // type such as Parks and no type at all both fall back to Nearby Places.
        assertEquals("Airports", title(open("Airport")))
        assertEquals("Nearby Places", title(open("Parks")))
        assertEquals("Nearby Places", title(open(null)))
    }
}
