package location

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

/** Holds the screen's Google API client and receives its connection callbacks. */
class LocationHelper(val context: Activity, val callback: LocationHelperCallback) :
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    var apiClient: GoogleApiClient? = null

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }
}
