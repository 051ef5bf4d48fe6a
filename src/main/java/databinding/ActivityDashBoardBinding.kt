/*
 * Wraps activity_dash_board, whose root is a DrawerLayout. Two nested holders look up views only
 * inside their own include. MainLayout holds the clock, the date and the top buttons; DrawerMenu
 * holds the menu entries.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** View binding of `activity_dash_board`, with its two includes: the main content and the drawer menu. */
class ActivityDashBoardBinding private constructor(val root: DrawerLayout) {
    /**
     * This is the same object as root under a second name.
     */
    val customDrawerView: DrawerLayout = root
    /**
     * Looking up an include's id returns the included layout's root. MainLayout and DrawerMenu
     * then search only beneath it.
     */
    val mainLayout = MainLayout(root.findViewById(R.id.mainLayout))
    val drawerLayout = DrawerMenu(root.findViewById(R.id.drawerLayout))

    class MainLayout(val root: View) {
        val textClock: TextView = root.findViewById(R.id.textClock)
        val textViewDate: TextView = root.findViewById(R.id.textViewDate)
        val removeAds: View = root.findViewById(R.id.removeAds)
        val drawermain: View = root.findViewById(R.id.drawermain)
    }

    /**
     * These ids must exist inside the drawer include; a lookup from the outer root would not limit
     * the search.
     */
    class DrawerMenu(val root: View) {
        val linerHome: View = root.findViewById(R.id.linerHome)
        val linerShare: View = root.findViewById(R.id.linerShare)
        val linerRate: View = root.findViewById(R.id.linerRate)
        val linearSubscription: View = root.findViewById(R.id.linearSubscription)
        val linerPrivacy: View = root.findViewById(R.id.linerPrivacy)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityDashBoardBinding(inflater.inflate(R.layout.activity_dash_board, null, false) as DrawerLayout)
    }
}
