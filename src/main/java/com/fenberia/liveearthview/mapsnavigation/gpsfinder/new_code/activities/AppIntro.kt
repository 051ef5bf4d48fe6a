/*
 * Shows a paged intro with next, skip and finish buttons and a row of four dot indicators that is
 * rebuilt on every page change. The next button moves forward one page, and skip and finish both
 * go through routeToNextScreen. That method picks the following screen from the granted
 * permissions, whether a location provider is on and the subscription flag, then finishes this
 * activity so back does not return to it. The page listener shows finish in place of next and skip
 * once the position passes 2.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.databinding.ActivityAppIntroBinding
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties.SubscriptionActivity
import utils.AppUtils
import permissions.PermissionConstants
import adapters.IntroPagerAdapter

class AppIntro : AppCompatActivity() {
    /**
     * Replaced by a fresh four-element array on each updateDots call; the first assignment is the
     * updateDots(0) call in onCreate.
     */
    lateinit var dots: Array<TextView?>
    lateinit var binding: ActivityAppIntroBinding
    var pagerAdapter: IntroPagerAdapter? = null

    companion object {
        const val FROM_ACTIVITY = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityAppIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.nextbtn.setOnClickListener {
            // ViewPager clamps the index to the last page, so pressing next there keeps the same
            // page.
            binding.slideViewPager.currentItem = binding.slideViewPager.currentItem + 1
        }
        binding.skipButton.setOnClickListener { routeToNextScreen() }
        binding.finish.setOnClickListener { routeToNextScreen() }


        pagerAdapter = IntroPagerAdapter(this)
        binding.slideViewPager.adapter = pagerAdapter



        // The initial dots are set by hand because the listener below is not called for the page
        // shown first.
        updateDots(0)
        // pageListener is a property initialised when the object is built, so it is already
        // non-null here even though it appears later in the source.
        binding.slideViewPager.addOnPageChangeListener(pageListener)
    }


    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }


        override fun onPageSelected(position: Int) {
            updateDots(position)

            // the last page shows the finish button instead of next/skip
            if (position > 2) {
                binding.finish.visibility = View.VISIBLE
                binding.nextbtn.visibility = View.INVISIBLE
                binding.skipButton.visibility = View.INVISIBLE
            } else {
                binding.finish.visibility = View.INVISIBLE
                binding.nextbtn.visibility = View.VISIBLE
                binding.skipButton.visibility = View.VISIBLE
            }


        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Missing permissions or no location provider lead to PermissionsActivity. Otherwise a
     * subscribed user goes to SubscriptionActivity with the "splash" extra and NEW_TASK, and
     * anyone else goes to DashBoardActivity.
     */
    fun routeToNextScreen() {
        val appHavePermissions = checkIfAppHavePermissions()
        val intent = if (appHavePermissions) {
            if (AppUtils.isSubscribed) {
                Intent(this, SubscriptionActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("splash", "splash")
            } else {
                Intent(applicationContext, DashBoardActivity::class.java)
            }
        } else {
            Intent(applicationContext, PermissionsActivity::class.java)
        }

        startActivity(intent)
        // Finishing removes the intro from the back stack.
        finish()

    }


    private fun checkIfAppHavePermissions(): Boolean {
        // map followed by fold checks and logs every missing permission instead of stopping at the
        // first; an empty list gives true.
        val appHavePermissions = PermissionConstants.permissions.map {
            val havePermission =
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    it.toString()
                ) == PackageManager.PERMISSION_GRANTED
            if (!havePermission) Log.e(PermissionConstants.tag, "appHavePermissions: $it")
            havePermission
        }.fold(true) { haveAll, it -> haveAll && it }

        val isLocationEnable: Boolean
        // Providers are only queried once all permissions are granted, and either GPS or network
        // is enough.
        if (appHavePermissions) {
            val lm = applicationContext.getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager
            val gpsEnabled: Boolean = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isLocationEnable = gpsEnabled || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } else isLocationEnable = false

        return appHavePermissions && isLocationEnable
    }

    /**
     * Clears the row first so the dots do not pile up, then adds four grey dots and colours only
     * the current one; position must be from 0 to 3.
     */
    fun updateDots(position: Int) {
        dots = arrayOfNulls(4)
        binding.indicatorLayout.removeAllViews()
        dots.forEachIndexed { index, _ ->
            dots[index] = TextView(this)
            dots[index]?.text = Html.fromHtml("&#8226")
            dots[index]?.textSize = 45f
            dots[index]?.setTextColor(
                resources.getColor(
                    R.color.inactive,
                    applicationContext.theme
                )
            )
            binding.indicatorLayout.addView(dots[index])
        }
        dots[position]?.setTextColor(resources.getColor(R.color.active, applicationContext.theme))
    }


}
