/*
 * Answers a successful consent update only for case 7, passing canRequestAds to onConsentResult;
 * any other case value leaves the callback uncalled.
 */
package callbacks

import android.app.Activity
import com.google.android.ump.ConsentInformation
import utils.AppUtils

/** Consent information updated: reports whether ads may be requested. */
class ConsentUpdateListener(
    private val case: Int,
    private val onConsentResult: (Boolean) -> Unit,
    private val activity: Activity,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        when (case) {
            7 -> onConsentResult(AppUtils.getConsentInformation(activity).canRequestAds())
        }
    }
}
