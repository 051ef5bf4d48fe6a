package callbacks

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/** Runs the map's set-up once location permission is granted, asking for it first when it is missing. */
class LocationPermissionHelper(private val activityRef: WeakReference<Activity>) {
    /** The permission answers go through here (the screens forward them as `permissionsManager.delegate`). */
    val permissionsManager = PermissionsManager(this)
    private var onGranted: (() -> Unit)? = null

    class PermissionsManager(val delegate: LocationPermissionHelper)

    fun checkPermissions(onMapReady: () -> Unit) {
        val activity = activityRef.get() ?: return
        if (PERMISSIONS.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onMapReady()
        } else {
            onGranted = onMapReady
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.invoke()
            onGranted = null
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x10C
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
