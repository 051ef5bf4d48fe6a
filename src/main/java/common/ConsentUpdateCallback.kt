package common

import android.app.Activity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.ConsentFallback
import com.google.android.ump.ConsentInformation

/** The second consent request succeeded: hand on to the splash's fallback. */
class ConsentUpdateCallback(
    private val case: Int,
    private val activity: Activity,
    private val fallback: ConsentFallback,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        when (case) {
            3 -> fallback()
        }
    }
}
