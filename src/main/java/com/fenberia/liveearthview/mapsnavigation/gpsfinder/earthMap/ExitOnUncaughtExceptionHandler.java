package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap;

public final class ExitOnUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    ExitOnUncaughtExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        // The handler this one replaced logs and reports the exception; then the process ends with status 2.
        if (previous != null) previous.uncaughtException(thread, throwable);
        System.exit(2);
    }
}
