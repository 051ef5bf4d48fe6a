package location

import android.content.DialogInterface
import android.widget.Toast

/** Deny button of the location permission dialog: the screen cannot work, so it closes. */
class PermissionDenyListener(private val helper: LocationHelper) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Toast.makeText(helper.context, "Permission denied!", Toast.LENGTH_SHORT).show()
        helper.context.finish()
    }
}
