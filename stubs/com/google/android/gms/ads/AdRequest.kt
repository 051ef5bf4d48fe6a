// Stand-in for Google Mobile Ads' AdRequest (ad services are not rebuilt): a request that carries nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
