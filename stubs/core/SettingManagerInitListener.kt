// Stand-in for the Google Mobile Ads SDK's internal start-up listener (see MobileAdsSettingManager).
package core

class SettingManagerInitListener(private val manager: MobileAdsSettingManager) {
    fun onInitialized() {
        manager.isInitializing = false
    }
}
