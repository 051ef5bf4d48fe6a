package viewmodels

import android.app.Activity
import android.app.ProgressDialog
import androidx.lifecycle.ViewModel

/** The compass's location fetch: a progress dialog shows while the last location is asked for. */
class LocationViewModel : ViewModel() {
    private var progressDialog: ProgressDialog? = null

    fun showProgressDialog(activity: Activity, message: String) {
        progressDialog = ProgressDialog(activity).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
