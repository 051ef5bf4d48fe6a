/*
 * A home-screen hub for the app's features. onCreate builds the UI, loads a native ad, records
 * whether the device has motion sensors, connects a GoogleApiClient, starts an immediate in-app
 * update if one is offered, starts a ticking clock, asks for an in-app review and wires the
 * drawer. Connecting the client leads to onConnected, which sends a high-accuracy location
 * settings check to LocationSettingsResultCallback. Each feature handler either checks that
 * location is on first, showing showLocationDialog if it is off, or passes the launch of its
 * screen straight to AdsManager.showInterstitial. The clock and onDestroy share one main-thread
 * handler, and isResumed gates the exit dialog.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts.DesertsListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.near_by_place.NearByPlacesCategoryActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceansListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiversListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeaksListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.traffic_updates.TrafficActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour.NewWorldTourActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner.WonderListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.compass.CompassEarthMap

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ads.AdsManager

import databinding.ActivityDashBoardBinding

import location.LocationSettingsResultCallback
import location.LocationUpdateCallback

import utils.LocationUtils

class DashBoardActivity : AppCompatActivity(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Request code passed to startUpdateFlowForResult in both onCreate and onResume, and matched
     * in onActivityResult to detect a failed or cancelled update.
     */
    private val updateRequestCode = 123
    /**
     * Starts true and is set again in onResume; only onDestroy clears it, so onPause does not stop
     * the exit dialog from showing.
     */
    private var isResumed: Boolean = true
    private lateinit var binding: ActivityDashBoardBinding
    private var manager: ReviewManager? = null
    private var locationRequest: LocationRequest? = null
    private var googleApiClient: GoogleApiClient? = null
    private var locationCallback: LocationUpdateCallback? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var hasMotionSensors: Boolean = false
    /**
     * Registered in onCreate with an empty result callback and never launched in this class.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<*>

    companion object {
        var lastLatitude = 0.0
        var lastLongitude = 0.0
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * The override does not call super, so back never closes the screen by itself; the activity
     * only finishes through the exit dialog's buttons.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val dialogview: View =
            LayoutInflater.from(this@DashBoardActivity).inflate(R.layout.exit_dilog, null)
        val dialog = AlertDialog.Builder(this).setView(dialogview).create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two image
        // buttons must be pressed.
        dialog.setCancelable(false)
        dialogview.findViewById<ImageView>(R.id.btnWallpaperLockScreen).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Looked up as nullable: if the inflated layout has no such view, no listener is attached
        // and only the other button closes the activity.
        val homeButton =
            dialogview.findViewById<ImageView?>(R.id.btnWallpaperHomeScreen)
        homeButton?.setOnClickListener {
            dialog.dismiss()
            finish()
        }


        // The dialog was just built, so it is not yet showing; it is shown only while the activity
        // is not finishing and isResumed is true.
        if (!dialog.isShowing) {
            if (isFinishing) return
            if (!isFinishing && isResumed) {
                dialog.show()
            }
        }
    }

    /**
     * Called by googleApiClient once connect() from onCreate succeeds; failures go to the empty
     * onConnectionFailed instead.
     */
    override fun onConnected(bundle: Bundle?) {
        this.locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // An interval of 0 asks for updates as fast as possible; this request exists only so the
        // settings check demands high-accuracy location.
        locationRequest?.setInterval(0)
        val arrayList: ArrayList<LocationRequest> = ArrayList()
        arrayList.add(locationRequest!!)
        val builder = LocationSettingsRequest.Builder()
        builder.addAllLocationRequests(arrayList)
        // setAlwaysShow(true) makes the settings resolution dialog show without a "never" option
        // when location settings do not satisfy the request.
        builder.setAlwaysShow(true)
        val locationSettingsRequest: LocationSettingsRequest =
            builder.build()
        val pendingResult =
            LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient!!,
                locationSettingsRequest
            )
        // The outcome of the settings check, and any prompt to enable location, is handled by
        // LocationSettingsResultCallback, which receives this activity.
        pendingResult.setResultCallback(
            LocationSettingsResultCallback(this)
        )
        // Resets the field to a fresh default request after the check is sent, so later readers of
        // locationRequest do not see the high-accuracy settings built above.
        this.locationRequest = LocationRequest.create()

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.binding = ActivityDashBoardBinding.inflate(layoutInflater)

        setContentView(this.binding.root)
        // The ad container is found with findViewById rather than through the binding.
        val adLayout = findViewById<LinearLayout>(R.id.nativeSplash)
        AdsManager.loadNativeAd(
            this@DashBoardActivity,
            adLayout
        )


        appUpdateManager = AppUpdateManagerFactory.create(this)

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this happens in onCreate.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }


        try {
            val sensorManager =
                getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // True only when both an accelerometer and a magnetometer are present; Compass uses it
            // to decide whether to show an interstitial first.
            hasMotionSensors =
                (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) && (sensorManager.getDefaultSensor(
                    Sensor.TYPE_MAGNETIC_FIELD
                ) != null)
        } catch (e: Exception) {
            // Any failure while querying the sensor service counts as no sensors, which makes
            // Compass open directly without an ad.
            hasMotionSensors = false
        }


        // The client is built only once per instance; connect() below leads asynchronously to
        // onConnected or onConnectionFailed.
        if (this.googleApiClient == null) {
            this.googleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }
        googleApiClient!!.connect()
        try {
            // An immediate update starts only when one is available and the immediate type is
            // allowed; its result comes back through onActivityResult.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                updateRequestCode
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        } catch (e: Exception) {
        }


        // Refreshes the clock text every second
        val clockUpdater: Runnable = object : Runnable {
            // Reposts itself on the main looper every 1000 ms until onDestroy removes it; the first
            // run is scheduled 10 ms after onCreate.
            override fun run() {
                // A 12-hour time with seconds and an AM/PM marker in US locale, for example
                // "03:07:09 PM"; a new formatter is made on each tick.
                val currentTime =
                    SimpleDateFormat(
                        "hh:mm:ss a",
                        Locale.US
                    ).format(
                        Date()
                    )

                binding.mainLayout.textClock.text = currentTime
                // Reposts itself on the main looper every 1000 ms until onDestroy clears the
                // handler's queue.
                handler.postDelayed(this, 1000)
            }
        }
        // handler is a property initialized when the instance is constructed, so it is usable here
        // even though it is declared further down.
        handler.postDelayed(clockUpdater, 10)

        val calendar = Calendar.getInstance()

        // Uses the device's default locale: abbreviated weekday, two-digit day, abbreviated month
        // and four-digit year. It is set once in onCreate, so it is not refreshed if the day
        // changes while the screen stays open.
        val currentDate =
            SimpleDateFormat(
                "EEE, dd MMM, yyyy"
            ).format(
                calendar.getTime()
            )
        binding.mainLayout.textViewDate.text = currentDate

        binding.mainLayout.removeAds.setOnClickListener { }

        // A review is requested on every onCreate; whether the review sheet actually appears is
        // decided by the Play review API.
        requestReview()

        binding.mainLayout.drawermain.setOnClickListener {
            binding.customDrawerView.openDrawer(GravityCompat.START)
        }

        binding.drawerLayout.linerHome.setOnClickListener {
            binding.customDrawerView.closeDrawers()
        }
        binding.drawerLayout.linerShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // trimIndent removes the common indentation, leaving the app name on one line and the
            // store link on the next.
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                """
 ${getString(R.string.app_name)}
 https://play.google.com/store/apps/details?id=$packageName
 """.trimIndent()
            )
            startActivity(Intent.createChooser(shareIntent, "Share With"))
        }
        binding.drawerLayout.linerRate.setOnClickListener {
            try {
                // The market: scheme needs a store app to handle it; without one, startActivity
                // throws and the exception is only printed.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.drawerLayout.linearSubscription.setOnClickListener {
            binding.customDrawerView.closeDrawers()
        }
        binding.drawerLayout.linerPrivacy.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://privacy.example/policy")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shown by the location-gated feature handlers when location is off; it offers a shortcut to
     * the system location settings.
     */
    fun showLocationDialog() {
        // Declared before the click listeners so their lambdas can dismiss the dialog; it is
        // assigned only after create(), before any click can happen.
        var alertDialog: AlertDialog? = null
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.CustomAlertDialog)

        val dialog: View =
            LayoutInflater.from(this)
                .inflate(R.layout.gps_loc_dialog, null)
        val btnEnableLoc: LinearLayout = dialog.findViewById(R.id.btnEnableLoc)
        val ivCross: ImageView = dialog.findViewById(R.id.iv_cross)
        btnEnableLoc.setOnClickListener {
            alertDialog?.dismiss()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        ivCross.setOnClickListener {
            alertDialog?.dismiss()
        }
        builder.setView(dialog)
        val created: AlertDialog = builder.create()
        alertDialog = created
        // A newly created dialog is never already showing, so this only skips show() while the
        // activity is finishing.
        if (!created.isShowing) {
            if (!isFinishing) {
                created.show()
            }
        }
    }

    /**
     * Creates a new ReviewManager on each call; a failed review-flow request is ignored silently.
     */
    fun requestReview() {
        manager = ReviewManagerFactory.create(this)
        val reviewInfoTask = manager!!.requestReviewFlow()
        reviewInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager?.launchReviewFlow(this, task.result)
            }
        }
    }

    fun BeautifulRivers(view: View?) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    RiversListActivity::class.java
                )
            )
        }
    }


    /**
     * Location off leads to the settings dialog; with motion sensors the compass opens after the
     * interstitial; without them it opens directly without an ad.
     */
    fun Compass(view: View) {
        if (!LocationUtils.isLocationEnabled(this@DashBoardActivity)) {
            showLocationDialog()
        } else if (hasMotionSensors) {
            AdsManager.showInterstitial(this@DashBoardActivity) {
                startActivity(
                    Intent(
                        this@DashBoardActivity,
                        CompassEarthMap::class.java
                    )
                )
            }
        } else {
            startActivity(
                Intent(
                    this@DashBoardActivity,
                    CompassEarthMap::class.java
                )
            )
        }
    }

    fun FamousAirports(view: View?) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    AirportListActivity::class.java
                )
            )
        }
    }


    /**
     * Opens the earth view only when location is enabled; otherwise it logs and shows the settings
     * prompt.
     */
    fun LiveEarth(view: View) {
        if (LocationUtils.isLocationEnabled(this@DashBoardActivity)) {
            AdsManager.showInterstitial(this@DashBoardActivity) {
                startActivity(
                    Intent(
                        applicationContext,
                        EarthActivity::class.java
                    )
                )
            }
        } else {
            Log.e("DashBoardActivity", "LiveEarth: ")
            showLocationDialog()
        }
    }

    fun Nearby(view: View) {
        if (LocationUtils.isLocationEnabled(this@DashBoardActivity)) {
            AdsManager.showInterstitial(this@DashBoardActivity) {
                // The activity is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK; without the flag, starting an activity from a
                // non-activity context throws.
                val intent: Intent = Intent(applicationContext, NearByPlacesCategoryActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
            }
        } else {
            showLocationDialog()
        }
    }

    fun Oceans(view: View?) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    OceansListActivity::class.java
                )
            )
        }
    }

    /**
     * Unlike LiveEarth and Traffic, street view does not check whether location is on.
     */
    fun StreetView(view: View) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    NewStreetViewActivity::class.java
                )
            )
        }
    }



    fun TallestPeaks(view: View?) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    PeaksListActivity::class.java
                )
            )
        }
    }

    fun TopDeserts(view: View?) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    DesertsListActivity::class.java
                )
            )
        }
    }

    /**
     * Traffic requires location to be enabled before the interstitial and the traffic screen.
     */
    fun Traffic(view: View) {
        if (!LocationUtils.isLocationEnabled(this@DashBoardActivity)) {
            showLocationDialog()
        } else {
            AdsManager.showInterstitial(this@DashBoardActivity) {
                startActivity(
                    Intent(
                        applicationContext,
                        TrafficActivity::class.java
                    )
                )
            }
        }
    }

    fun WorlWonders(view: View) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    WonderListActivity::class.java
                )
            )
        }
    }

    /**
     * Only results tagged with updateRequestCode are checked; any non-OK result, including the
     * user cancelling the immediate update, shows a toast. super is always called so other result
     * consumers still get the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                // Handle update failure
                Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onConnectionSuspended(cause: Int) {}
    /**
     * Removing every callback stops the self-reposting clock runnable, so it cannot write to the
     * binding after destruction; the location client is disconnected as well.
     */
    override fun onDestroy() {
        isResumed = false
        handler.removeCallbacksAndMessages(null)
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * If an immediate update was started earlier and is still running (for example, the user left
     * during installation), the update flow is resumed so the update screen reappears.
     */
    override fun onResume() {
        super.onResume()
        this.isResumed = true
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        updateRequestCode
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The intent is built before the interstitial, and the launch runs in the callback passed to
     * AdsManager.showInterstitial, only when location is enabled.
     */
    fun routefinder(view: View) {
        if (LocationUtils.isLocationEnabled(this@DashBoardActivity)) {
            val intent =
                Intent(this, SearchingActivity::class.java)
            AdsManager.showInterstitial(this@DashBoardActivity) { startActivity(intent) }
        } else {
            showLocationDialog()
        }
    }

    /**
     * Bound to the main looper so the clock runnable can update views directly; it is shared with
     * onDestroy, which clears its queue.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Opens the world tour screen through an interstitial without checking whether location is on.
     */
    fun worldtour(view: View?) {
        AdsManager.showInterstitial(this@DashBoardActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    NewWorldTourActivity::class.java
                )
            )
        }
    }


}
