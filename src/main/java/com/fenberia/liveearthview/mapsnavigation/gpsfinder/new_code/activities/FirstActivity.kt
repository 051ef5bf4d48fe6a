/*
 * Runs the launch screen: it builds its view binding by hand, watches connectivity, and then
 * either goes straight on for ad-free users or runs consent, ad setup and a delayed hand-off to
 * the next screen. Control flows onCreate → requestConsent → initializeAds, which starts the
 * Mobile Ads settings manager only if no caller has started it, loads or reuses an app-open ad,
 * and posts NextScreenRunnable after splashDelayMillis. Without a network, a non-cancelable dialog
 * holds the flow until the receiver reports a connection, which resumes it through requestConsent.
 * moveToNextActivity picks the target from location permission and the ad-free flag, then finishes
 * this activity. State shared with other screens lives in AdHelper, AppUtils and MApplication.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.NextScreenRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.android.billingclient.api.c0_2
import com.android.billingclient.api.d0_2
import com.google.android.gms.internal.ads.zzbjj
import com.google.android.gms.internal.ads.zzbkx
import com.google.android.gms.internal.ads.zzbvq
import com.google.android.gms.internal.ads.zzchd
import com.google.android.gms.internal.ads.zzcho
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.MApplication
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.SubscriptionActivity

import ads.AdHelper
import ads.AppOpenAdLoadCallback
import callbacks.ConsentErrorListener
import callbacks.ConsentUpdateListener
import common.ConsentUpdateCallback
import common.ConsentUpdateFailureCallback

import core.ActivityFirstBinding
import core.AdsSingletons
import core.MobileAdsSettingManager
import core.SettingManagerInitListener

import java.util.concurrent.atomic.AtomicBoolean

import listeners.PanelPrivacyOrBackClickListener
import listeners.WifiSettingsOrBackClickListener
import listeners.DialogButtonListener
import listeners.SplashAdListener

import receivers.NetworkChangeReceiver

import utils.AppUtils

import views.ViewFinder

class FirstActivity : AppCompatActivity() {
    lateinit var binding: ActivityFirstBinding
    /**
     * 20500 ms, so the splash step posted by initializeAds runs 20.5 s after ad setup starts,
     * whatever the ad load outcome.
     */
    private val splashDelayMillis: Long = 20500
    private var adLoadPending = false
    private var splashDone = true
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    /**
     * Created on first need by showNoInternetDialog and reused after that; whether it is showing
     * is the signal the network receiver uses to decide if the splash flow is still waiting.
     */
    private var noInternetDialog: Dialog? = null
    private val TAG = "FirstActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_first, null, false)
        // Returns Nothing, so each lookup below yields a non-null view or throws; the message
        // carries the resource name of the absent view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val adLayout = ViewFinder.findChildViewById<LinearLayout>(rootView, R.id.adLayout)
            ?: missingView(R.id.adLayout)
        val frameLayout = ViewFinder.findChildViewById<FrameLayout>(rootView, R.id.frameLayout)
            ?: missingView(R.id.frameLayout)
        val loading = ViewFinder.findChildViewById<RelativeLayout>(rootView, R.id.loading)
            ?: missingView(R.id.loading)
        val privacy = ViewFinder.findChildViewById<ImageView>(rootView, R.id.privacy)
            ?: missingView(R.id.privacy)
        val splashGif = ViewFinder.findChildViewById<ImageView>(rootView, R.id.splash_gif)
            ?: missingView(R.id.splash_gif)
        val start = ViewFinder.findChildViewById<TextView>(rootView, R.id.start)
            ?: missingView(R.id.start)
        val tvVersion = ViewFinder.findChildViewById<TextView>(rootView, R.id.tvVersion)
            ?: missingView(R.id.tvVersion)
        // The argument order must match the binding's constructor, since several of the views
        // share a type and a swap would still compile.
        binding = ActivityFirstBinding(
            rootView as ConstraintLayout, adLayout, frameLayout, loading, privacy, splashGif, start, tvVersion
        )
        setContentView(binding.root)

        networkChangeReceiver = NetworkChangeReceiver(object : NetworkChangeReceiver.NetworkListener {
            override fun onNetworkConnected() {
                // Only a splash waiting behind the no-internet dialog goes on: otherwise the flow
                // has started already, or is not needed (ad-free), and would start the next screen again
                if (noInternetDialog?.isShowing != true) return
                // Network is back, remove the no-internet dialog and continue with the app flow
                noInternetDialog?.dismiss() // Dismiss the no-internet dialog
                requestConsent(true) // Proceed with ads and other actions
            }
        })

        // Register the receiver to start listening for network changes
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Paired with unregisterReceiver in onDestroy; Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered, so both calls must stay
        // unconditional.
        registerReceiver(networkChangeReceiver, intentFilter)

        binding.tvVersion.text = "Version: " + "2.0.3"

        // Resets these shared AdHelper values to zero on every creation of this screen.
        AdHelper.viewApp = 0

        AdHelper.fullScreenAdLoadTime = 0
        splashDone = true

        Log.e(TAG, "onCreate: ${AppUtils.purchaseAdfree}")
        binding.privacy.setOnClickListener {
            PanelPrivacyOrBackClickListener(this, 3).onClick(binding.privacy)
        }
        // Ad-free users skip consent, ad setup and the network check; the receiver stays
        // registered, but it returns early because no dialog is ever shown.
        if (AppUtils.purchaseAdfree){
            moveToNextActivity()
        }else{
            if (isNetworkConnected(applicationContext)) {
                // Network is connected, continue with the app flow
                requestConsent(true)
            } else {
                // No network, show dialog
                showNoInternetDialog()
            }
        }
    }
    private var isInitialized = AtomicBoolean(false)

    companion object {
        // Every call runs three stages: starting the SDK settings manager if no earlier call has,
        // AdHelper.setup when both location permissions are held, and, only when canRequestAds,
        // resolving the app-open ad into a SplashAdListener. Every call also posts its own delayed
        // NextScreenRunnable, whatever canRequestAds is.
        fun initializeAds(activity: FirstActivity, canRequestAds: Boolean) {
            // Start the Mobile Ads SDK unless it is already starting or started
            val applicationContext: Context? = activity.applicationContext
            val settingManager = MobileAdsSettingManager.getInstance()
            // The check and the flag set happen under one lock, so of two concurrent callers only
            // the one that flips isInitializing to true goes on to start the manager.
            val startInitialization = synchronized(settingManager.lock) {
                if (settingManager.isInitializing || settingManager.isInitialized) {
                    false
                } else {
                    settingManager.isInitializing = true
                    true
                }
            }
            if (startInitialization) {
                // Only the caller that won the start reaches this check; later callers never throw
                // here.
                if (applicationContext == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                // clientLock stays held through client setup and the start below, so no other user
                // of that lock sees a half-set-up client.
                synchronized(settingManager.clientLock) {
                    try {
                        settingManager.ensureClient(applicationContext)
                        settingManager.client.zzs(SettingManagerInitListener(settingManager))
                        settingManager.client.zzo(zzbvq())
                    } catch (e: RemoteException) {
                        // A RemoteException is only logged; the start branch below still runs.
                        zzcho.zzk("MobileAdsSettingManager initialization failed", e)
                    }
                    zzbjj.zzc(applicationContext)
                    // Two flag checks choose where the start runs: the first check that passes
                    // hands it to an executor, and if neither passes it runs synchronously here,
                    // still inside clientLock.
                    if (zzbkx.zza.zze() as Boolean && AdsSingletons.instance.flags.zzb(zzbjj.zzjm) as Boolean) {
                        zzcho.zze("Initializing on bg thread")
                        zzchd.zza.execute(c0_2(settingManager, applicationContext))
                    } else if (zzbkx.zzb.zze() as Boolean && AdsSingletons.instance.flags.zzb(zzbjj.zzjm) as Boolean) {
                        zzchd.zzb.execute(d0_2(settingManager, applicationContext))
                    } else {
                        zzcho.zze("Initializing on calling thread")
                        settingManager.initialize(applicationContext)
                    }
                }
            }

            // AdHelper.setup runs only when both fine and coarse location are granted; otherwise
            // it is skipped with no retry here.
            if (hasLocationPermissions(activity.applicationContext)) {
                AdHelper.setup(activity)
            }
            // Load ads and initialize related stuff if allowed
            if (canRequestAds) {

                Log.e("TESTTAG", "initializeAds:22 " )

                // Pre-load Ads if allowed
                val onAdLoaded = SplashAdListener(activity)
                // Three of the four branches report to the listener right away, for example false
                // when the app is unverified or a load is already in flight, and true when an ad
                // is cached; only the load branch reports later, through AppOpenAdLoadCallback.
                if (!AdHelper.isAppVerified) {
                    Log.e("AdManager_AdTest", "Load: App not verified. Skipping ad load.")
                    onAdLoaded.invoke(false)
                } else if (MApplication.appOpenAd != null) {
                    Log.e("AdManager_AdTest", "Load: AppOpenAd already loaded. Skipping new request.")
                    onAdLoaded.invoke(true)
                } else if (!AdHelper.isLoadingAd) {
                    Log.e("AdManager_AdTest", "Load: Creating AdRequest and sending to AdMob.")
                    val adRequest = AdRequest.Builder().build()
                    // Set before the request goes out, so a second call made while this load is in
                    // flight takes the "currently loading" branch instead of sending another
                    // request.
                    AdHelper.isLoadingAd = true
                    Log.e("AdManager_AdTest", "Load: AdRequest sent. Waiting for response...")
                    AppOpenAd.load(
                        activity,
                        "ca-app-pub-0000000000000000/0000000000",
                        adRequest,
                        AppOpenAdLoadCallback(onAdLoaded)
                    )
                } else {
                    Log.e("AdManager_AdTest", "Load: AppOpenAd is currently loading. Skipping new request.")
                    onAdLoaded.invoke(false)
                }
            }

            // Continue the splash flow after the splash delay
            Handler(Looper.getMainLooper()).postDelayed(NextScreenRunnable(activity, 6), activity.splashDelayMillis)
        }

        // Returns false when the service is unavailable or there is no active network; a true
        // result means a link is up, not that the internet is reachable.
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected
            }
            return false
        }

        @JvmStatic
        fun hasLocationPermissions(context: Context): Boolean {
            val permissions: MutableList<String?> = ArrayList<String?>()
            var hasPermission = true

            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

            for (i in permissions.indices) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permissions[i]!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    hasPermission = false
                    Log.e("TESTTAG", "appHavePermissions: permission 4")
                    break
                }
            }
            if (!hasPermission) {
                Log.e("TESTTAG", "location not")
                return false
            } else return true
        }
    }

    // Request UMP consent and pre-load ads if consent is valid.
    fun requestConsent(canRequestAds: Boolean) {
        // A true result goes straight to initializeAds; false asks for the consent information a
        // second time, and ConsentFallback decides what happens after that attempt.
        val onConsentResult: (Boolean) -> Unit = { consentGiven ->
            if (consentGiven) {
                initializeAds(this, canRequestAds)
                Log.e(TAG, "initialApp: initializeAds(canRequestAds)")
            } else {
                // Ask for the consent information again, with a fallback for the outcome
                val fallback = ConsentFallback(this, canRequestAds)
                AppUtils.getConsentInformation(this).requestConsentInfoUpdate(
                    this,
                    AppUtils.consentRequestParameters,
                    ConsentUpdateCallback(3, this, fallback),
                    ConsentUpdateFailureCallback(fallback, 10)
                )
            }
        }
        // Both the success and the error listener receive onConsentResult, so either outcome of
        // this first update passes through the lambda above.
        AppUtils.getConsentInformation(this).requestConsentInfoUpdate(
            this,
            AppUtils.consentRequestParameters,
            ConsentUpdateListener(7, onConsentResult, this),
            ConsentErrorListener(onConsentResult, this)
        )
    }

    /**
     * Three targets: without both location permissions, AppIntro; with them and ad-free,
     * DashBoardActivity; with them and not ad-free, SubscriptionActivity with
     * FLAG_ACTIVITY_NEW_TASK and a "splash" extra. finish() takes the splash screen off the back
     * stack.
     */
    fun moveToNextActivity() {
        Log.e("TESTTAG", "moveToNextActivity: " + splashDone)

        val next =
            if (hasLocationPermissions(applicationContext)) (if (AppUtils.purchaseAdfree) {
                Intent(
                    applicationContext,
                    DashBoardActivity::class.java
                )
            } else {
                Intent(
                    applicationContext,
                    SubscriptionActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("splash", "splash")
            }) else {
                Intent(
                    applicationContext, AppIntro::class.java
                )
            }
        startActivity(next)
        finish()
    }


    /**
     * The dialog is built once and reused on later calls; its window is set to full width and
     * content height after setContentView, when the window exists.
     */
    fun showNoInternetDialog() {
        if (noInternetDialog == null) {
            noInternetDialog = Dialog(this)
            noInternetDialog!!.setContentView(R.layout.dialog_no_internet)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // Full width
                ViewGroup.LayoutParams.WRAP_CONTENT // Height based on content
            )
            noInternetDialog!!.window!!.setLayout(layoutParams.width, layoutParams.height)

            val btnGoToWifiSettings = noInternetDialog!!.findViewById<AppCompatButton>(R.id.btnGoToWifiSettings)
            val btnRetry = noInternetDialog!!.findViewById<AppCompatButton>(R.id.btnRetry)

            // Go to Wi-Fi Settings
            btnGoToWifiSettings.setOnClickListener(WifiSettingsOrBackClickListener(this, 1))

            // Retry Button
            btnRetry.setOnClickListener(DialogButtonListener(1, noInternetDialog!!, this))

            // Back and outside taps cannot close it, so only its buttons or the network receiver
            // move the flow on.
            noInternetDialog!!.setCancelable(false)
            noInternetDialog!!.setCanceledOnTouchOutside(false)
        }

        // Showing is skipped while the activity is finishing or when the dialog is already up, so
        // repeated calls never stack a second show.
        if (!isFinishing && noInternetDialog != null && !noInternetDialog!!.isShowing) {
            noInternetDialog!!.show()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregister the BroadcastReceiver
        unregisterReceiver(networkChangeReceiver)
        // Dismissing here keeps the dialog's window from outliving the activity, which Android
        // reports as a leaked window.
        noInternetDialog?.dismiss()
    }
}
