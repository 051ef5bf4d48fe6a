/*
 * Dialog button handler that passes a fixed package name to launchPlayStore on Mian_Activity,
 * whichever button was pressed.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.main

import android.content.DialogInterface

class InstallStreetViewClickListener(private val activity: Mian_Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.launchPlayStore(activity, "com.google.android.street")
    }
}
