package permissions

import android.Manifest

/** The runtime permissions that the app needs before it opens the dashboard. */
object PermissionConstants {
    const val tag = "PermissionConstants"

    @JvmField
    val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
