package vl

import android.view.View
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.PremiumStatus
import eg.BillingHelper

/**
 * Finds a view by id anywhere under a layout's root, as generated view bindings do; an instance answers the paywall's
 * purchase query by setting the premium state.
 */
class ViewFinder : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        BillingHelper.premiumStatus = if (purchases.isEmpty()) PremiumStatus.FREE else PremiumStatus.PREMIUM
    }

    companion object {
        @JvmStatic
        fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
    }
}
