/*
 * Inflates activity_near_by_places_category and keeps its ad container and back button. Both are
 * found once, at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** Binding of the nearby categories' layout activity_near_by_places_category. */
class ActivityNearByPlacesCategoryBinding private constructor(val root: View) {
    val collapsibleAdLayout: LinearLayout = root.findViewById(R.id.collapsibleAdLayout)
    val backBtnNear: ImageView = root.findViewById(R.id.backBtnNear)

    companion object {
        // The view is inflated without a parent, so the caller must attach root itself.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityNearByPlacesCategoryBinding(inflater.inflate(R.layout.activity_near_by_places_category, null, false))
    }
}
