package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view among a binding root's children, as generated view bindings do. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
