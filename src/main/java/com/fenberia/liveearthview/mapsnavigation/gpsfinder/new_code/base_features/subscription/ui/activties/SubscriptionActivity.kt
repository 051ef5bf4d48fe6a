/*
 * Shows the subscription offer screen and decides where each exit path leads, based on the
 * "splash" intent extra read in onCreate. onCreate builds a product query for "subs", hands it to
 * the client from BillingHelper, then connects a client through BillingConnectionListener with a
 * SubscriptionBillingCallback that holds this activity. The set…CardSelected methods restyle one
 * price card each. Every exit path, including a premium result from activityResultLauncher, goes
 * through the same check: from splash it opens MainActivity and clears the task, otherwise it just
 * closes this screen.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.billingclient.api.d_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.n_2
import com.bumptech.glide.Glide
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import dg.SubscriptionBillingCallback
import eg.BillingConnectionListener
import eg.BillingHelper
import jf.SubscriptionBinding
import vl.ViewFinder

class SubscriptionActivity : AppCompatActivity() {
    val productList = ArrayList<Any>()
    lateinit var binding: SubscriptionBinding

    var firstProductDetails: i_2.d_2? = null
    var secondProductDetails: i_2.d_2? = null
    var thirdProductDetails: i_2.d_2? = null
    var fourthProductDetails: i_2.d_2? = null

    /**
     * All four card style values start at 1.
     */
    var firstCardStyle = 1
    var secondCardStyle = 1
    var thirdCardStyle = 1
    var fourthCardStyle = 1
    var splashSource: String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The elvis covers a missing extras bundle, and getString's default covers a missing key,
        // so splashSource is never null. For example, extra "splash" = "splash" makes every exit
        // path call launchMainActivity instead of finish.
        splashSource = intent.extras?.getString("splash", "main") ?: "main"

        // Billing query for the "subs" product type
        val productBuilder = n_2.a_2()
        productBuilder.a = "subs"
        productBuilder.a()

        BillingHelper.productType
        val billingClient = BillingHelper.getClient(applicationContext)
        (billingClient as d_2).m(productBuilder.a().a, ViewFinder())

        // Connect the billing client
        val billingCallback = SubscriptionBillingCallback(this)
        val connectionClient = BillingHelper.getClient(this@SubscriptionActivity)
        // The listener receives both the client and the callback, so connection events can reach
        // this activity through SubscriptionBillingCallback.
        connectionClient.g(BillingConnectionListener(connectionClient, billingCallback))

        binding.tvContinueWithAds.setOnClickListener {
            if (splashSource == "splash") {
                launchMainActivity()
            } else {
                finish()
            }
        }

        binding.tvCanelSubscription.setOnClickListener {
            if (splashSource == "splash") {
                launchMainActivity()
            } else {
                finish()
            }
        }

        // Unlike the two text buttons, the non-splash path here goes through onBackPressed rather
        // than calling finish directly.
        binding.ivDismiss.setOnClickListener {
            if (splashSource == "splash") {
                launchMainActivity()
            } else {
                onBackPressed()
            }
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(this@SubscriptionActivity, PrivacyPolicyActivity::class.java)
            )
        }
        // Terms and conditions opens the same PrivacyPolicyActivity as the privacy link.
        binding.tvTermsAndCondition.setOnClickListener {
            startActivity(
                Intent(this, PrivacyPolicyActivity::class.java)
            )
        }
    }

    /**
     * Restyles the first price card. cardBackground is compared only against R.color.transparent:
     * that value gives the transparent-white shape, and any other value gives the plain white
     * shape. textColor must be a color resource id, because ContextCompat.getColor resolves it
     * before it is applied to the three text views.
     */
    fun setFirstCardSelected(
        cardBackground: Int,
        textColor: Int,
        isSelected: Boolean
    ) {
        // Skips all view and Glide work once the activity is finishing.
        if (!this@SubscriptionActivity.isFinishing) {
            binding.cardFirstPrice.setBackgroundResource(
                if (cardBackground == R.color.transparent) {
                    R.drawable.shape_transparent_white_6sdp
                } else {
                    R.drawable.shape_white_no_6sdp
                }
            )
            // Only the selected branch forces the check icon visible; the unselected branch swaps
            // the icon but leaves the visibility as it was.
            if (isSelected) {
                binding.ivSelectedFirst.visibility = View.VISIBLE
                Glide.with(applicationContext)
                    .load(R.drawable.ic_icon_checked_subsription)
                    .into(binding.ivSelectedFirst)
            } else {
                Glide.with(applicationContext)
                    .load(R.drawable.ic_icon_unchecked_subsription)
                    .into(binding.ivSelectedFirst)
            }
            val color = ContextCompat.getColor(applicationContext, textColor)
            binding.tvTimeFirstPercent.setTextColor(color)
            binding.tvTimeFirst.setTextColor(color)
            binding.tvPriceFirst.setTextColor(color)
        }
    }

    /**
     * Same rules as setFirstCardSelected, applied to the second card's views.
     */
    fun setSecondCardSelected(
        cardBackground: Int,
        textColor: Int,
        isSelected: Boolean
    ) {
        if (!this@SubscriptionActivity.isFinishing) {
            binding.cardSecondPrice.setBackgroundResource(
                if (cardBackground == R.color.transparent) {
                    R.drawable.shape_transparent_white_6sdp
                } else {
                    R.drawable.shape_white_no_6sdp
                }
            )
            if (isSelected) {
                binding.ivSelectedSecond.visibility = View.VISIBLE
                Glide.with(applicationContext)
                    .load(R.drawable.ic_icon_checked_subsription)
                    .into(binding.ivSelectedSecond)
            } else {
                Glide.with(applicationContext)
                    .load(R.drawable.ic_icon_unchecked_subsription)
                    .into(binding.ivSelectedSecond)
            }
            val color = ContextCompat.getColor(applicationContext, textColor)
            binding.tvTimeSecondPercent.setTextColor(color)
            binding.tvTimeSecond.setTextColor(color)
            binding.tvPriceSecond.setTextColor(color)
        }
    }

    /**
     * Same rules as setFirstCardSelected, applied to the third card's views.
     */
    fun setThirdCardSelected(
        cardBackground: Int,
        textColor: Int,
        isSelected: Boolean
    ) {
        if (!this@SubscriptionActivity.isFinishing) {
            binding.cardThirdPrice.setBackgroundResource(
                if (cardBackground == R.color.transparent) {
                    R.drawable.shape_transparent_white_6sdp
                } else {
                    R.drawable.shape_white_no_6sdp
                }
            )
            if (isSelected) {
                binding.ivSelectedThird.visibility = View.VISIBLE
                Glide.with(applicationContext)
                    .load(R.drawable.ic_icon_checked_subsription)
                    .into(binding.ivSelectedThird)
            } else {
                Glide.with(applicationContext)
                    .load(R.drawable.ic_icon_unchecked_subsription)
                    .into(binding.ivSelectedThird)
            }
            val color = ContextCompat.getColor(applicationContext, textColor)
            binding.tvTimeThirdPercent.setTextColor(color)
            binding.tvTimeThird.setTextColor(color)
            binding.tvPriceThird.setTextColor(color)
        }
    }

    private fun launchMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // MainActivity cannot return here or to the splash screen.
        finishAffinity()
    }

    /**
     * The launcher is registered as a property initializer, which runs before the activity is
     * started, as the Activity Result API requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                Log.e("subsCheck", "activityResultLauncher: ${BillingHelper.premiumStatus}")
                // The screen closes only when the result is RESULT_OK and BillingHelper reports
                // PREMIUM; any other result or status leaves the user on this screen.
                if (BillingHelper.premiumStatus == PremiumStatus.PREMIUM) {
                    if (splashSource == "splash") {
                        launchMainActivity()
                    } else {
                        finish()
                    }
                }
            }
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
