package callbacks

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import utils.AppUtils

/** Consent information could not be updated: reports whether ads may still be requested. */
class ConsentErrorListener(
    private val onConsentResult: (Boolean) -> Unit,
    private val activity: Activity,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        onConsentResult(AppUtils.getConsentInformation(activity).canRequestAds())
    }
}
