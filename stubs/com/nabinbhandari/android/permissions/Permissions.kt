// Stand-in for nabinbhandari's Android Permissions library (not served), on ActivityCompat/ContextCompat: checks the
// permissions, asks for the missing ones through the activity's result registry, and tells the handler the outcome.
package com.nabinbhandari.android.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Checks permissions and asks for missing ones through the activity result registry; unlike the
 * library, this stub ignores rationale and options, never reports blocked permissions, and denies
 * at once outside a ComponentActivity.
 */
abstract class PermissionHandler {
    abstract fun onGranted()

    open fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show()
    }

    open fun onBlocked(context: Context, blockedList: ArrayList<String>): Boolean = false

    open fun onJustBlocked(context: Context, justBlockedList: ArrayList<String>, deniedPermissions: ArrayList<String>) {
        onDenied(context, deniedPermissions)
    }
}

object Permissions {
    class Options

    @JvmStatic
    fun check(context: Context, permissions: Array<String>, rationale: String?, options: Options?, handler: PermissionHandler) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return handler.onGranted()
        val activity = context as? ComponentActivity ?: return handler.onDenied(context, ArrayList(missing))
        activity.activityResultRegistry.register("permissions", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = ArrayList(result.filterValues { !it }.keys)
            if (denied.isEmpty()) handler.onGranted() else handler.onDenied(context, denied)
        }.launch(missing.toTypedArray())
    }
}
