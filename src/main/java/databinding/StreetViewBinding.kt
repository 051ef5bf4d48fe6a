package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_new_street_view that the Street View hub uses. */
class StreetViewBinding(
    val root: ConstraintLayout,
    val backBtn: ImageView,
    val collapsibleAdLayout: LinearLayout,
    val famaousAirportBtn: CardView,
    val sevenWondersBtn: CardView,
    val tallestPeaksBtn: CardView,
    val topDesertBtn: CardView,
    val topOceansBtn: CardView,
    val topRiverBtn: CardView,
    val worldTourBtn: CardView
)
