/*
 * Shows the street address of the device's position and lets the user save, share or copy it. On
 * creation it checks the coordinates shared on the Location companion: while either is still zero
 * it builds a Location helper and starts the permission flow, which later reports a fix back
 * through getNewLatLng; otherwise it looks up the address of that stored fix at once. Lookups run
 * on background threads. Save, Share, CopyAddress and CopyLink all read the current text of the
 * address and link views, so they act on whatever the last lookup wrote there. Saving goes through
 * the Room DAO and reports its outcome through SaveAddressObserver.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Adressfinder

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database.DataBase
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.LocationInterface
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AdressFinderEarthMap : Activity(), LocationInterface {
    /**
     * Fetched in onCreate; it hands back one instance shared across the app.
     */
    lateinit var db: DataBase
    /**
     * Only assigned when no fix is stored yet, so touching it on the other path throws an
     * uninitialized-property error.
     */
    lateinit var locationClass: Location
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    var adlayout: RelativeLayout? = null
    var adView: AdView? = null


    /**
     * The address lookup blocks, so it runs on its own thread, which posts the view change to the UI thread.
     */
    override fun getNewLatLng(latLng: LatLng) {
        Thread(AddressLookupTask(this, latLng)).start();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.adress_finder)
        prefs = getSharedPreferences("gps", Context.MODE_PRIVATE);
        editor = prefs.edit();
        db = DataBase.getDatabaseInstance(this@AdressFinderEarthMap)
        // Zero in either coordinate counts as no fix yet, so a stored position with latitude 0.0
        // also starts the permission flow again.
        if (Location.latitude == 0.0 || Location.longitude == 0.0) {
            // This activity is passed both as the context and as the callback that receives new
            // coordinates.
            locationClass = Location(this@AdressFinderEarthMap, this);
            locationClass.initPermission();
        } else {
            // Uses the coordinates already kept on the Location companion, so no permission
            // request or location update is needed.
            Thread(LastFixAddressLookupTask(this)).start();
        }
    }

    fun Finish(view: View) {
        finish()
    }


    fun Save(view: View) {
        var adress = findViewById<TextView>(R.id.address);
        var latlan = findViewById<TextView>(R.id.link);
        val address = adress.getText().toString()
        val link = latlan.getText().toString()

        // The insert runs on the io scheduler. Its result is delivered on the main thread so
        // SaveAddressObserver can show a Toast of success or failure. Every entry is stored with category "home".
        db.daoAddress().InsertAddress(
            AddressModel(
                address,
                link,
                "home"
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SaveAddressObserver(this)
            )
    }

    fun Share(view: View) {
        var adress = findViewById<TextView>(R.id.address);
        var latlan = findViewById<TextView>(R.id.link);
        val address = adress.getText().toString()
        val link = latlan.getText().toString();
        // The address comes first and the link goes on the line below it.
        val msg = "$address\n$link";
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.setType("text/plain")
        val subject = "My Current Location"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg)
        // The chooser asks the user to pick the receiving app each time.
        startActivity(Intent.createChooser(sharingIntent, "Location Sharing"))
    }


    fun CopyAddress(view: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var adress = findViewById<TextView>(R.id.address);
        val clip = ClipData.newPlainText("Address", adress.getText().toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Address Copied", Toast.LENGTH_LONG).show()
    }

    fun CopyLink(view: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var latlan = findViewById<TextView>(R.id.link);
        val clip = ClipData.newPlainText("Location Link", latlan.getText().toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Link Copied", Toast.LENGTH_LONG).show()

    }


    // Reverse-geocodes the coordinates into a multi-line address, or "" on failure
    fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""
        val geocoder =
            Geocoder(this, Locale.getDefault())
        try {
            // Asks for at most one result.
            val addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            // An empty list makes addresses[0] throw; the catch below turns that into an empty
            // result.
            if (addresses != null) {
                val returnedAddress = addresses[0]
                val strReturnedAddress = StringBuilder("")
                // The range includes its upper bound. With two address lines the result is
                // "line0\nline1\n", ending in a newline. When the index is -1 the loop does not
                // run.
                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            // Failures of the geocoder service, such as an IOException, also end here and leave
            // the empty string.
            e.printStackTrace()
        }
        return strAdd
    }

    /*-----------------------------------------------On pressed back button------------------------------------------------*/
    public override fun onBackPressed() {
        // Only defers to the default handling, which closes the activity.
        super.onBackPressed()
    }
}
