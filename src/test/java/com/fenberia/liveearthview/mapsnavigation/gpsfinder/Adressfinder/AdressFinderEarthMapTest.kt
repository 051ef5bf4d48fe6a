/*
 * Robolectric tests of the address finder screen. The first follows one fix from the shown map
 * link through copy, save to the Room database, the saved-address list, share and delete. The
 * second checks that the address lookup stays off the main thread on a first and a second launch.
 * Both tests grant a fix at 40.0, -74.0 before the screen is built. The @After closes and drops
 * the shared database instance and empties the geocoder's addresses, so each test starts with no
 * rows and no addresses.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Adressfinder

import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database.DataBase
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.GazetteerGeocoder
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.idleUntil
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.savedaddress.SavedAddreses
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AdressFinderEarthMapTest {
    @After
    fun close() {
        // DataBase.INSTANCE is static, so unless it is closed and cleared, the next test would
        // reuse this test's database and its rows.
        DataBase.INSTANCE?.close()
        DataBase.INSTANCE = null
        GazetteerGeocoder.addresses.clear()
    }

    /**
     * Measures and lays out the list at 1080x1920 pixels so the adapter binds its rows; childCount
     * then counts the rows that fit in that size.
     */
    private fun rows(recycler: RecyclerView): Int {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.childCount
    }

    @Test
    fun addressIsShownCopiedSavedListedSharedAndDeleted() {
        Location.latitude = 0.0
        grantLocation(40.0, -74.0)
        val finder = Robolectric.buildActivity(AdressFinderEarthMap::class.java).setup().get()
        // The screen builds this link from the fix and zoom 15: lat 40.0 and lng -74.0 give
        // @40.0,-74.0,15z.
        val link = "https://www.google.com/maps/@40.0,-74.0,15z"
        // The link is filled in after the location arrives, so the main looper is run until the
        // text appears.
        idleUntil { finder.findViewById<TextView>(R.id.link).text.isNotEmpty() }
        assertEquals(link, finder.findViewById<TextView>(R.id.link).text.toString())
        // CopyLink and Save are the layout's click handlers, called directly here with the decor
        // view as their argument.
        finder.CopyLink(finder.window.decorView)
        assertEquals(link, finder.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        finder.Save(finder.window.decorView)
        val dao = DataBase.getDatabaseInstance(finder).daoAddress()
        // Save writes in the background, and Room refuses the main thread, so the query is
        // subscribed on io and polled until the row appears.
        idleUntil { dao.getAll().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }

        // A new SavedAddreses screen loads the saved row from the same database instance.
        val saved = Robolectric.buildActivity(SavedAddreses::class.java).setup().get()
        val recycler = saved.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { recycler.adapter != null }
        assertEquals(1, rows(recycler))
        assertEquals(link, recycler.getChildAt(0).findViewById<TextView>(R.id.linkitem).text.toString())
        recycler.getChildAt(0).findViewById<View>(R.id.share).performClick()
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does.
        val share = shadowOf(saved).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is a newline followed by the link.
        assertEquals("\n$link", share.getStringExtra(Intent.EXTRA_TEXT))

        recycler.getChildAt(0).findViewById<View>(R.id.del).performClick()
        // Delete removes the row from the screen's list and from the database, and both are
        // checked below.
        idleUntil { saved.addreses.isEmpty() }
        assertEquals(0, rows(recycler))
        assertEquals(0, dao.getAll().subscribeOn(Schedulers.io()).blockingGet().size)
    }

    @Test
    @Config(shadows = [MainThreadRefusingGeocoder::class])
    fun addressIsLookedUpOffTheMainThreadForANewAndAKnownFix() {
        // A single address at the fix, so the nearest-address lookup returns it.
        GazetteerGeocoder.addresses.add(Address(Locale.US).apply { latitude = 40.0; longitude = -74.0; setAddressLine(0, "1 Broadway, New York") })
        Location.latitude = 0.0
        grantLocation(40.0, -74.0)
        // The second launch looks up a fix the screen has already seen, and that lookup must also
        // stay off the main thread.
        for (launch in 1..2) {
            val address = Robolectric.buildActivity(AdressFinderEarthMap::class.java).setup().get().findViewById<TextView>(R.id.address)
            idleUntil { address.text.isNotEmpty() }
            // The screen shows the address line followed by a newline.
            assertEquals("launch $launch", "1 Broadway, New York\n", address.text.toString())
        }
    }
}

/** The test's geocoder, refusing the main thread, where its blocking lookup would freeze the screen. */
@Implements(Geocoder::class)
class MainThreadRefusingGeocoder : GazetteerGeocoder() {
    @Implementation
    override fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // A call on the main thread fails the test with this message instead of going unnoticed.
        check(Looper.myLooper() != Looper.getMainLooper()) { "geocoder called on the main thread" }
        return super.getFromLocation(latitude, longitude, maxResults)
    }
}
