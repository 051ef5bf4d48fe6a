// Stand-ins for the two Google Mobile Ads SDK start-up tasks that the shrinker placed under this package: each starts
// the ads SDK stand-in (see core.MobileAdsSettingManager).
package com.android.billingclient.api

import android.content.Context
import core.MobileAdsSettingManager

class c0_2(private val manager: MobileAdsSettingManager, private val context: Context) : Runnable {
    override fun run() = manager.initialize(context)
}

class d0_2(private val manager: MobileAdsSettingManager, private val context: Context) : Runnable {
    override fun run() = manager.initialize(context)
}
