package listeners

import android.content.Intent
import android.view.View

/** Click handlers that need no screen of their own, told apart by [case]. */
class SimpleClickListener(private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            // LiveEarthMapMain: the "earth map updates" card opens the live Earth map
            0 -> view.context.startActivity(Intent().setClassName(view.context, "$NEW_CODE.EarthActivity"))
        }
    }

    companion object {
        const val NEW_CODE = "com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities"
    }
}
