/*
 * Tests ShareAddressActivity with GazetteerGeocoder shadowing the platform geocoder, so each test
 * decides which addresses a lookup returns. The activity receives a position through its extras,
 * shows the joined address and a Maps link for it, and then shares or copies them. An address with
 * only a feature name shows a placeholder, and an empty result shows a no-address message.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.savedaddress

import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.GazetteerGeocoder
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoder::class])
class ShareAddressActivityTest {
    @After
    fun forget() = GazetteerGeocoder.addresses.clear()

    private fun open(lat: Double, lng: Double): ShareAddressActivity {
        // The activity reads the position from extras keyed "lat" and "long".
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareAddressActivity::class.java).putExtra("lat", lat).putExtra("long", lng)
        return Robolectric.buildActivity(ShareAddressActivity::class.java, intent).setup().get()
    }

    private fun ShareAddressActivity.clip(id: Int): String {
        findViewById<View>(id).performClick()
        // Reads the first clip item after the click; the !! fails the test if the click copied
        // nothing.
        return getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun showsAddressAndLinkAndSharesOrCopiesThem() {
        GazetteerGeocoder.addresses.add(Address(Locale.UK).apply {
            featureName = "10"; subLocality = "Westminster"; adminArea = "England"; countryName = "United Kingdom"
            latitude = 51.5034; longitude = -0.1276
        })
        val activity = open(51.5034, -0.1276)
        // The expected text joins featureName, subLocality, adminArea and countryName with " , ".
        val address = "10 , Westminster , England , United Kingdom"
        // The link puts the latitude and longitude after "@" and ends with a 15z zoom.
        val link = "https://www.google.com/maps/@51.5034,-0.1276,15z"
        assertEquals(address, activity.findViewById<TextView>(R.id.address).text.toString())
        assertEquals(link, activity.findViewById<TextView>(R.id.link).text.toString())

        activity.findViewById<View>(R.id.sharebtn).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share click starts a chooser whose EXTRA_INTENT holds the actual send intent
        // carrying the text.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Address:\n$address\nLink:\n$link", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(address, activity.clip(R.id.copy1))
        assertEquals(link, activity.clip(R.id.copy2))
        assertEquals("Address:\n$address\nLink:\n$link", activity.clip(R.id.copyBtn))
    }

    @Test
    fun partOrNoAddressShowsItsMessage() {
        // Only featureName is set, which gives the placeholder text instead of a joined address.
        GazetteerGeocoder.addresses.add(Address(Locale.UK).apply { featureName = "Sea"; latitude = 10.0; longitude = 10.0 })
        assertEquals("Your Address is!!", open(10.0, 10.0).findViewById<TextView>(R.id.address).text.toString())
        // Cleared mid-test so that the second activity's lookup returns no address at all.
        GazetteerGeocoder.addresses.clear()
        assertEquals("No Address Found for your location. Please try again",
            open(10.0, 10.0).findViewById<TextView>(R.id.address).text.toString())
    }
}
