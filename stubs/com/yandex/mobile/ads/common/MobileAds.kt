// Stand-in for the Yandex Mobile Ads SDK (not served here): initialisation completes at once and no ad is ever loaded.
package com.yandex.mobile.ads.common

import android.content.Context

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}
