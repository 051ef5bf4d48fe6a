package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_airport_detail that its screen looks up and keeps. */
class AirportDetailBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivFlag: ImageView,
    val ivImage: ShapeableImageView,
    val tvActivityTitle: TextView,
    val tvAddress: TextView,
    val tvAirportCode: TextView,
    val tvAirportName: TextView,
    val tvAnnualFlights: TextView,
    val tvAnualPassengers: TextView,
    val tvHeight: TextView,
    val tvStreetView: TextView,
    val tvWebsite: TextView,
    val vAddress: View,
    val vAirportCode: View,
    val vAnnualFlights: View,
    val vAnualPassengers: View,
    val vHeight: View,
    val vWebsite: View
)
