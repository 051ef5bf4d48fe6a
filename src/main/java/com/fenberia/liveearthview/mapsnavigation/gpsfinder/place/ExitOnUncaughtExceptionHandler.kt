package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

class ExitOnUncaughtExceptionHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // The handler this one replaced logs and reports the throwable; then the process ends with status 2.
        previous?.uncaughtException(t, e)
        System.exit(2)
    }
}
