package kf

/** The older route finder's name for the listener that keeps the last known fix as the current location. */
typealias LastLocationListener = callbacks.LastLocationSuccessListener
