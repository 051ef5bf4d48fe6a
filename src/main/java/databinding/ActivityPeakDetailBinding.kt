package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_peak_detail that its screen looks up and keeps. */
class ActivityPeakDetailBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivImage: ShapeableImageView,
    val tvAddress: TextView,
    val tvCountries: TextView,
    val tvFirstAscent: TextView,
    val tvHeight: TextView,
    val tvLocation: TextView,
    val tvMountain: TextView,
    val tvPeakName: TextView,
    val tvStreetView: TextView,
    val vAddress: View,
    val vCountries: View,
    val vFirstAscent: View,
    val vHeight: View,
    val vLocation: View,
    val vMountain: View
)
