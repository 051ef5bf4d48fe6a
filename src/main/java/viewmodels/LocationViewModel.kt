package viewmodels

import android.app.Activity
import android.app.ProgressDialog
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationServices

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

    /** Shows [message] while the last location is asked for, and closes it when the answer comes. */
    fun fetchLocation(activity: Activity, message: String) {
        showProgressDialog(activity, message)
        LocationServices.getFusedLocationProviderClient(activity).lastLocation.addOnCompleteListener { hideProgressDialog() }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
