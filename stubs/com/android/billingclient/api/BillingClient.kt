// Stand-in for Google Play Billing, under the names the app calls (the store app is not on these machines): it
// connects and answers every purchase query with the purchases in `d_2.testPurchases`, which only a test's own call
// sets, so the app sees an unpaid user.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int)

class Purchase(val productType: String, val productId: String)

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>)
}

abstract class BillingClient {
    /** Starts the connection. */
    abstract fun g(listener: BillingClientStateListener)

    companion object {
        const val OK = 0
    }
}

/** The billing client. */
class d_2(context: Context) : BillingClient() {
    private val handler = Handler(Looper.getMainLooper())

    override fun g(listener: BillingClientStateListener) {
        handler.post { listener.onBillingSetupFinished(BillingResult(OK)) }
    }

    /** Queries the user's purchases of a product type. */
    fun m(productType: String, listener: PurchasesResponseListener) {
        handler.post { listener.onQueryPurchasesResponse(BillingResult(OK), testPurchases.filter { it.productType == productType }) }
    }

    companion object {
        /** Empty unless a test sets it. */
        @JvmField
        var testPurchases: List<Purchase> = emptyList()
    }
}

/** Purchase query parameters. */
class n_2 private constructor(@JvmField val a: String) {
    /** Their builder: `a` is the product type. */
    class a_2 {
        @JvmField
        var a: String? = null

        fun a() = n_2(a!!)
    }
}

/** Product details. */
class i_2 {
    /** A subscription offer of a product. */
    class d_2
}
