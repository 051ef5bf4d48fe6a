package pg

/** The older route finder's name for the map screens' view model. */
typealias EarthViewModel = viewmodels.EarthViewModel
