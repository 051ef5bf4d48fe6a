package eg

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.d_2
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.PremiumStatus

/** The paywall's billing client and the premium state that its answers set. */
object BillingHelper {
    @JvmField
    var productType = "subs"

    @JvmField
    var premiumStatus = PremiumStatus.FREE

    private var client: d_2? = null

    @JvmStatic
    fun getClient(context: Context): BillingClient =
        client ?: d_2(context.applicationContext).also { client = it }
}
