// Stand-in for Google Mobile Ads' AdView (ad services are not rebuilt): an empty view that loads no ad.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

// Kotlin callers use both the property and the setter forms, so each setter also stands as a function.
open class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
        @JvmName("setAdUnitIdProperty") set

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    var adSize: AdSize? = null
        @JvmName("setAdSizeProperty") set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
    }

    fun destroy() {
    }
}
