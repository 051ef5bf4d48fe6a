package location

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

/** Allow button of the location permission dialog: asks for location and, once granted, records it under "earth". */
class PermissionAllowListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        var context: Context = (dialog as Dialog).context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Permissions.check(context, permissions, null, null, object : PermissionHandler() {
            override fun onGranted() {
                context.getSharedPreferences("earth", Context.MODE_PRIVATE).edit().putBoolean("earth", true).apply()
            }
        })
    }
}
