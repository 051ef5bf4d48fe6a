package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

/** The outcome of the second consent request, either way: go on with ad setup. */
class ConsentFallback(private val activity: FirstActivity, private val canRequestAds: Boolean) {
    operator fun invoke() = FirstActivity.initializeAds(activity, canRequestAds)
}
