package dg

import com.android.billingclient.api.Purchase
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.PremiumStatus
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.SubscriptionActivity
import eg.BillingHelper

/** Shows the billing answer on the paywall: the premium state, and the plan cards with the first plan selected. */
class SubscriptionBillingCallback(private val activity: SubscriptionActivity) {
    fun onPurchases(purchases: List<Purchase>) {
        BillingHelper.premiumStatus = if (purchases.isEmpty()) PremiumStatus.FREE else PremiumStatus.PREMIUM
        activity.setFirstCardSelected(R.color.white, R.color.black, true)
        activity.setSecondCardSelected(R.color.transparent, R.color.white, false)
        activity.setThirdCardSelected(R.color.transparent, R.color.white, false)
    }
}
