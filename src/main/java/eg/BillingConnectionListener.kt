package eg

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.d_2
import dg.SubscriptionBillingCallback

/** Once billing is connected, checks the user's subscriptions and hands the answer to the paywall. */
class BillingConnectionListener(
    private val client: BillingClient,
    private val callback: SubscriptionBillingCallback,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.OK) {
            (client as d_2).m(BillingHelper.productType) { _, purchases -> callback.onPurchases(purchases) }
        }
    }
}
