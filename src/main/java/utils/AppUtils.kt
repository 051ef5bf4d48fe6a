package utils

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** App-wide purchase state and small helpers. */
object AppUtils {
    @JvmField var isSubscribed = false
    @JvmField var purchaseAdfree = false

    @JvmField val consentRequestParameters: ConsentRequestParameters = ConsentRequestParameters.Builder().build()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    @JvmStatic
    fun stringsToList(vararg items: String): List<String> = items.toList()
}
