/*
 * A dialog button listener for a refused permission: it shows a Toast and closes the activity held
 * as the location's context.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location

import android.content.DialogInterface
import android.widget.Toast

class PermissionDeniedClickListener(val location: Location) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Toast.makeText(location.mContext, "Permission denied!", Toast.LENGTH_SHORT).show();
        location.mContext.finish()
    }
}
