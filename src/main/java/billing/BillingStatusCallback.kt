package billing

/** Hands the billing client's answers on to the app's SubscriptionListener. */
class BillingStatusCallback(private val listener: BillingHelper.SubscriptionListener) {

    fun onSetupFinished() = listener.onSetupFinished()

    fun onPurchasesChecked(activeSubscriptions: Int) = listener.onSubscriptionChanged(activeSubscriptions > 0)
}
