/*
 * Inflates the paywall layout without a parent and resolves every view by id once, in field order,
 * while the object is built. The paywall shows three price cards built the same way. Each card has
 * a clickable card view, a selection mark, a percent label, a duration label and a price label.
 */
package jf

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** View binding of the paywall layout `activity_subscription`. */
class SubscriptionBinding private constructor(val root: View) {
    /**
     * Each lookup is assigned to a non-null type, so a layout that lacks one of these ids makes
     * construction throw instead of leaving a null field.
     */
    val ivDismiss: ImageView = root.findViewById(R.id.ivDismiss)
    val tvContinueWithAds: TextView = root.findViewById(R.id.tvContinueWithAds)
    val tvCanelSubscription: TextView = root.findViewById(R.id.tvCanelSubscription)
    val tvPrivacyPolicy: TextView = root.findViewById(R.id.tvPrivacyPolicy)
    val tvTermsAndCondition: TextView = root.findViewById(R.id.tvTermsAndCondition)
    val cardFirstPrice: View = root.findViewById(R.id.cardFirstPrice)
    val ivSelectedFirst: ImageView = root.findViewById(R.id.ivSelectedFirst)
    val tvTimeFirstPercent: TextView = root.findViewById(R.id.tvTimeFirstPercent)
    val tvTimeFirst: TextView = root.findViewById(R.id.tvTimeFirst)
    val tvPriceFirst: TextView = root.findViewById(R.id.tvPriceFirst)
    val cardSecondPrice: View = root.findViewById(R.id.cardSecondPrice)
    val ivSelectedSecond: ImageView = root.findViewById(R.id.ivSelectedSecond)
    val tvTimeSecondPercent: TextView = root.findViewById(R.id.tvTimeSecondPercent)
    val tvTimeSecond: TextView = root.findViewById(R.id.tvTimeSecond)
    val tvPriceSecond: TextView = root.findViewById(R.id.tvPriceSecond)
    val cardThirdPrice: View = root.findViewById(R.id.cardThirdPrice)
    val ivSelectedThird: ImageView = root.findViewById(R.id.ivSelectedThird)
    val tvTimeThirdPercent: TextView = root.findViewById(R.id.tvTimeThirdPercent)
    val tvTimeThird: TextView = root.findViewById(R.id.tvTimeThird)
    val tvPriceThird: TextView = root.findViewById(R.id.tvPriceThird)

    /**
     * The constructor is private, so inflate is the only way to build the binding, and the layout
     * is always inflated before any lookup runs.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SubscriptionBinding(inflater.inflate(R.layout.activity_subscription, null, false))
    }
}
