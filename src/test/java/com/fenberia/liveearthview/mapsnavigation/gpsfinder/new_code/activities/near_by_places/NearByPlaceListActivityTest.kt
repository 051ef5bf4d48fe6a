/*
 * Seeds the shared PlaceCache with two places and opens NearByPlaceListActivity. It checks that
 * the list shows their names in order, that tapping a row starts CustomNavigationActivity with
 * that place's coordinates, and that the back button finishes the screen.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_places

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pf.NearByPlace
import pf.PlaceCache

@RunWith(RobolectricTestRunner::class)
class NearByPlaceListActivityTest {

    @Test
    fun listsThePlacesAndATapNavigatesToIt() {
        // PlaceCache is shared with other tests, so it is emptied before the two places go in.
        PlaceCache.places.clear()
        PlaceCache.places.addAll(listOf(NearByPlace(40.7577, -73.9857, "Chase ATM"), NearByPlace(40.7595, -73.9845, "Citibank ATM")))
        val activity = Robolectric.buildActivity(NearByPlaceListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.nearByRecyclerview)
        // Each child is cast straight to TextView, so a row is a bare text view; both rows must be
        // laid out after idle() for childCount to reach 2.
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("Chase ATM", "Citibank ATM"), rows.map { it.text.toString() })

        rows[1].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CustomNavigationActivity::class.java.name, next.component!!.className)
        // The coordinates travel as strings in the same form the doubles print, so 40.7595 arrives
        // as "40.7595".
        assertEquals(listOf("40.7595", "-73.9845"), listOf(next.getStringExtra("destLat"), next.getStringExtra("destLng")))

        activity.findViewById<ImageView>(R.id.backBtnList).performClick()
        assertTrue(activity.isFinishing)
    }
}
