// Stand-in for Google Play Billing (the store app is not on these machines): it connects and answers with the
// purchases in `testPurchases`, which only a test's own call sets, so the app always sees an unpaid user.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient(context: Context) {
    private val handler = Handler(Looper.getMainLooper())

    fun startConnection(onSetupFinished: (Boolean) -> Unit) {
        handler.post { onSetupFinished(true) }
    }

    fun queryPurchasesAsync(productType: String, onPurchases: (List<String>) -> Unit) {
        handler.post { onPurchases(testPurchases.filter { it.startsWith("$productType:") }) }
    }

    companion object {
        /** Purchases as "type:productId"; empty unless a test sets it. */
        @JvmField
        var testPurchases: List<String> = emptyList()
    }
}
