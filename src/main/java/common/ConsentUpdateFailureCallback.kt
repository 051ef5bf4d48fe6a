package common

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.ConsentFallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** The second consent request failed: hand on to the splash's fallback all the same. */
class ConsentUpdateFailureCallback(
    private val fallback: ConsentFallback,
    private val case: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        when (case) {
            10 -> fallback()
        }
    }
}
