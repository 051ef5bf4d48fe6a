/*
 * A click listener whose behaviour is set by case. Only case 2 acts: it closes the dialog held in
 * dialogRef and opens the system location settings.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import kotlin.jvm.internal.Ref

/** Location dialogs' enable buttons. 2: the dialog closes and the location settings open. */
class LocationSettingsUpdater(private val case: Int, private val dialogRef: Ref.ObjectRef<Dialog>, private val activity: Activity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Any other case value makes the click do nothing.
        when (case) {
            2 -> {
                // The dialog is read from the Ref at click time, so it can be assigned after the
                // listener is built.
                dialogRef.element.dismiss()
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
}
