// Stand-in for TedPermission's TedPermissionProvider (not served here), whose content provider keeps the application
// context for its callers; here it is the process's current application.
package com.gun0912.tedpermission.provider

import android.content.Context

object TedPermissionProvider {
    val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
