/*
 * Keeps one process-wide helper; once setup answers OK, it signals setup and then passes the count
 * of "subs" purchases to a BillingStatusCallback.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.d_2

/** Connects to the store's billing client and reports whether the user holds a subscription. */
class BillingHelper private constructor(context: Context) {

    interface SubscriptionListener {
        fun onSubscriptionChanged(isSubscribed: Boolean)
        fun onSetupFinished()
    }

    private val client = d_2(context)

    fun setListener(callback: BillingStatusCallback) {
        client.g { result ->
            if (result.responseCode == BillingClient.OK) {
                callback.onSetupFinished()
                client.m("subs") { _, purchases -> callback.onPurchasesChecked(purchases.size) }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BillingHelper? = null

        /**
         * The volatile field is read again inside synchronized, so two threads never build two
         * helpers; the application context outlives any screen.
         */
        @JvmStatic
        fun getInstance(context: Context): BillingHelper =
            instance ?: synchronized(this) { instance ?: BillingHelper(context.applicationContext).also { instance = it } }
    }
}
