// Stand-in for Google Mobile Ads' AdView (ad services are not rebuilt): an empty view that loads no ad.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

open class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    fun setAdSize(size: AdSize) {
    }

    fun loadAd(request: AdRequest) {
    }

    fun destroy() {
    }
}
