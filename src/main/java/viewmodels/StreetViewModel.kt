package viewmodels

import androidx.lifecycle.ViewModel

/** StreetViewActivityKot's view model; the screen keeps it and uses no member. */
class StreetViewModel : ViewModel()
