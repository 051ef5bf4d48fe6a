/*
 * Unlike the other bindings here, the constructor is public. inflate looks up the two views and
 * passes them in.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** The views of activity_premium (the older premium screen) that its screen uses. */
class ActivityPremiumBinding(val root: View, val buyPremiumBtn: TextView, val premiumClear: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityPremiumBinding {
            val root = inflater.inflate(R.layout.activity_premium, null, false)
            // The lookups are inferred as TextView and ImageView from the parameter types. An
            // element of another type fails at this call.
            return ActivityPremiumBinding(root, root.findViewById(R.id.buyPremiumBtn), root.findViewById(R.id.premiumClear))
        }
    }
}
