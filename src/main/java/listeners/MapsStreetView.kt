package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** A detail screen's Street View button: opens the place in the Maps app's Street View, or asks for Maps. */
fun openMapsStreetView(activity: Activity, latitude: Double, longitude: Double) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=$latitude, $longitude"))
        .setPackage("com.google.android.apps.maps")
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
    } else {
        Toast.makeText(activity, "Please install Maps", Toast.LENGTH_LONG).show()
    }
}
