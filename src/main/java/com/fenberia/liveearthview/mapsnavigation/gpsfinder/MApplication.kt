/*
 * Keeps a process-wide subscription flag, AppUtils.isSubscribed, in step with the
 * "isUserSubscribed" boolean in the private "LiveGps" preferences file. The flag is read when the
 * process is created, each time the process comes to the foreground, each time an activity starts,
 * and whenever that key changes. Billing results write the key back to the file, and that write
 * reaches the change listener as well. Every access first creates SharedPrefsHolder.spf if it is
 * still null, so no hook relies on onCreate having run first. onCreate also resets the ad load
 * counter, records whether a listed store installed the app and starts the Yandex ads SDK.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.AdHelper
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.appopen.AppOpenAd
import prefs.SharedPrefsHolder
import com.yandex.mobile.ads.common.MobileAds
import billing.BillingHelper
import billing.BillingStatusCallback
import config.AdConfig
import manager.AdManager
import utils.AppUtils

class MApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver, SharedPreferences.OnSharedPreferenceChangeListener {

    val TAG = "MYAPP"


    /**
     * Both lateinit properties throw UninitializedPropertyAccessException if read before something
     * assigns them, and nothing in this class assigns them; appOpenAd stays null until set
     * elsewhere.
     */
    companion object {
        lateinit var adManager: AdManager
        lateinit var adConfig: AdConfig
        var appOpenAd: AppOpenAd? = null
    }


    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * This is the process-level onStart from ProcessLifecycleOwner, not an activity's; it fires
     * when the app moves to the foreground, once the observer is added in onCreate.
     */
    override fun onStart(owner: LifecycleOwner) {
        Log.e(TAG, "onStart: ")
        if (SharedPrefsHolder.spf == null) {
            SharedPrefsHolder.spf = applicationContext.getSharedPreferences("LiveGps", Context.MODE_PRIVATE)
        }
        val sharedPreferences = SharedPrefsHolder.spf!!
        AppUtils.isSubscribed = sharedPreferences.getBoolean("isUserSubscribed", false)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Runs for every activity start, so the flag is re-read even while the process stays in the
     * foreground.
     */
    override fun onActivityStarted(activity: Activity) {
        if (SharedPrefsHolder.spf == null) {
            SharedPrefsHolder.spf = applicationContext.getSharedPreferences("LiveGps", Context.MODE_PRIVATE)
        }
        val sharedPreferences = SharedPrefsHolder.spf!!
        AppUtils.isSubscribed = sharedPreferences.getBoolean("isUserSubscribed", false)
        Log.e(TAG, "onActivityStarted: ${AppUtils.isSubscribed}")
        Log.e(TAG, "onActivityStarted: $activity")
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


    override fun onCreate() {
        super<Application>.onCreate()
        Log.e(TAG, "onCreate: ")
        // The ad load counter starts from zero on each new process.
        AdHelper.adLoadCount = 0
        // This is logged before the preferences are read below, so it shows the flag's value
        // before this process loads it.
        Log.e(TAG, "onCreate is subscribed: ${AppUtils.isSubscribed}")


        if (SharedPrefsHolder.spf == null) {
            SharedPrefsHolder.spf = applicationContext.getSharedPreferences("LiveGps", Context.MODE_PRIVATE)
        }
        val sharedPreferences = SharedPrefsHolder.spf!!
        AppUtils.isSubscribed = sharedPreferences.getBoolean("isUserSubscribed", false)
        // The listener is registered on this Application object, which lives as long as the
        // process, so it keeps receiving changes.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        registerActivityLifecycleCallbacks(this)
        // Adding the observer here is what makes the process-level onStart above run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)


        /** for billing*/

        val billingHelper = BillingHelper.getInstance(applicationContext)
        // A billing change updates the in-memory flag at once and persists it; the apply() write
        // then reaches onSharedPreferenceChanged, which reads the same value back.
        billingHelper.setListener(BillingStatusCallback(object : BillingHelper.SubscriptionListener {
            override fun onSubscriptionChanged(isSubscribed: Boolean) {

                AppUtils.isSubscribed = isSubscribed
                if (SharedPrefsHolder.spf == null) {
                    SharedPrefsHolder.spf =
                        applicationContext.getSharedPreferences("LiveGps", Context.MODE_PRIVATE)
                }
                SharedPrefsHolder.spf!!.edit()
                    .putBoolean("isUserSubscribed", isSubscribed)
                    .apply()

            }

            override fun onSetupFinished() {

            }


        }))




        // Only these two installer package names count; for example "com.android.vending" gives
        // true, while a null installer or any other name gives false.
        val validInstallers: MutableList<String> = ArrayList(
            AppUtils.stringsToList("com.android.vending", "com.google.android.feedback")
        )
        val installer = applicationContext.packageManager
            .getInstallerPackageName(applicationContext.packageName)
        AdHelper.isInstalledFromPlayStore = installer != null && validInstallers.contains(installer)

        // The completion callback is empty, so nothing here waits for the SDK to finish starting.
        MobileAds.initialize(applicationContext) {}


    }


    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Every key other than "isUserSubscribed" is ignored, and so is a null key.
        if (key != null && key == "isUserSubscribed") {
            if (SharedPrefsHolder.spf == null) {
                SharedPrefsHolder.spf = applicationContext.getSharedPreferences("LiveGps", Context.MODE_PRIVATE)
            }
            AppUtils.isSubscribed = SharedPrefsHolder.spf!!.getBoolean("isUserSubscribed", false)
        }
    }
}
