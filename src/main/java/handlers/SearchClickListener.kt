package handlers

import android.view.View
import android.widget.EditText
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.SearchingActivity

/** Search buttons. 1: the route finder searches the place typed in its field. */
class SearchClickListener(private val case: Int, private val editText: EditText, private val activity: SearchingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            1 -> activity.searchController.search(editText.text.toString().trim())
        }
    }
}
