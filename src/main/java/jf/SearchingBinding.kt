package jf

import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_new_searching that the older route finder keeps. */
class SearchingBinding(
    val root: ConstraintLayout,
    val progressCircular: ProgressBar,
    val queryEditText: EditText,
    val rvSuggestions: RecyclerView
)
