/*
 * Inflates activity_permissions and keeps four of its views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** View binding of `activity_permissions`. */
class ActivityPermissionsBinding private constructor(val root: View) {
    /**
     * All four are typed as plain View, so callers can change visibility or set click listeners
     * but get no widget-specific calls without a cast.
     */
    val layPNot: View = root.findViewById(R.id.layPNot)
    val btnGrantPermissions: View = root.findViewById(R.id.btnGrantPermissions)
    val progressBar: View = root.findViewById(R.id.progressBar)
    val tvlablePleaseWait: View = root.findViewById(R.id.tvlablePleaseWait)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityPermissionsBinding(inflater.inflate(R.layout.activity_permissions, null, false))
    }
}
