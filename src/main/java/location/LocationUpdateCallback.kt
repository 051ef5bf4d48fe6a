package location

/** The screens' location update callback. */
typealias LocationUpdateCallback = callbacks.LocationUpdateCallback
