package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties

/** Whether the user holds the premium subscription. */
enum class PremiumStatus { FREE, PREMIUM }
