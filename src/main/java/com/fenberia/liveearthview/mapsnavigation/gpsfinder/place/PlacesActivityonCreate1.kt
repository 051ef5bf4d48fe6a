package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

class PlacesActivityonCreate1 : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Ends the process at once with status 0 for any uncaught throwable.
        System.exit(0)
    }
}
