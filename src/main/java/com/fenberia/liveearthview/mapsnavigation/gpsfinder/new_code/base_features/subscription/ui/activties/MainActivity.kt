package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.DashBoardActivity

/** The home screen that the paywall leads to is the dashboard. */
typealias MainActivity = DashBoardActivity
