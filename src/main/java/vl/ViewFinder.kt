package vl

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id anywhere under a layout's root, as generated view bindings do. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
