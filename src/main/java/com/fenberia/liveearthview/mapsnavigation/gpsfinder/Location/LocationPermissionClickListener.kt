/*
 * A dialog button listener that asks for the given permissions through the Permissions library. It
 * hands the answer to LocationPermissionHandler, which reads this listener's location and editor.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location

import android.content.DialogInterface
import android.content.SharedPreferences
import com.nabinbhandari.android.permissions.Permissions

class LocationPermissionClickListener(
    val location: Location,
    val permissions: Array<String>,
    val editor: SharedPreferences.Editor
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The two null arguments mean no rationale text and no options are given.
        Permissions.check(
            location.mContext,
            permissions,
            null,
            null,
            LocationPermissionHandler(this)
        )

    }
}
