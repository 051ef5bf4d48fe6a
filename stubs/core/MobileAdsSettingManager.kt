// Stand-in for the Google Mobile Ads SDK's internal start-up manager (the ads SDK is not run here): starting it
// only marks it started and tells the registered listener; no ad is ever loaded.
package core

import android.content.Context

class MobileAdsSettingManager private constructor() {
    val lock = Any()
    val clientLock = Any()
    var isInitializing = false
    var isInitialized = false
    lateinit var client: Client

    class Client {
        internal var listener: SettingManagerInitListener? = null

        fun zzs(listener: SettingManagerInitListener) {
            this.listener = listener
        }

        fun zzo(adapterCreator: Any) {}
    }

    fun ensureClient(context: Context) {
        if (!::client.isInitialized) client = Client()
    }

    fun initialize(context: Context) {
        isInitializing = false
        isInitialized = true
        client.listener?.onInitialized()
    }

    companion object {
        private val instance = MobileAdsSettingManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
