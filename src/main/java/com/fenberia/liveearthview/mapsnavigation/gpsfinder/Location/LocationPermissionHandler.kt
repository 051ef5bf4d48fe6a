/*
 * Handles the answer to the location permission request. On a grant it records the grant in
 * preferences and starts location; denied and blocked answers fall back to the library's default
 * handling.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location

import android.content.Context
import com.nabinbhandari.android.permissions.PermissionHandler

class LocationPermissionHandler(private val listener: LocationPermissionClickListener) :
    PermissionHandler() {
    override fun onGranted() {
        listener.editor.putBoolean(Constant.LOC_PREFS, true);
        // Written with apply, so the flag is saved in the background.
        listener.editor.apply();
        // Location is only started once the grant has been recorded.
        listener.location.initLocation(listener.location.mContext);
    }


    override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
        super.onDenied(context, deniedPermissions)

    }



    override fun onBlocked(context: Context, blockedList: ArrayList<String>): Boolean {
        return super.onBlocked(context, blockedList)
    }

    override fun onJustBlocked(
        context: Context,
        justBlockedList: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
        super.onJustBlocked(context, justBlockedList, deniedPermissions)
    }
}
