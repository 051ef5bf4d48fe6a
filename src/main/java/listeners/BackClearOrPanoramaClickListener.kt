package listeners

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner.WonderDetailActivity

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class BackClearOrPanoramaClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // The Live Earth map closes.
            1 -> (owner as Activity).finish()
            // SearchingActivity: the clear icon empties the search field.
            4 -> (owner as EditText).setText("")
            // WonderDetailActivity: the wonder's 360° view, as the wonders list opens it
            10 -> (owner as WonderDetailActivity).run {
                startActivity(StreetViewVrActivity.IntentFactory.createIntent(this, "wonders", wonderModel.streetViewLocation))
            }
            // The nearby screen's back arrow closes it.
            11 -> (owner as Activity).finish()
        }
    }
}
