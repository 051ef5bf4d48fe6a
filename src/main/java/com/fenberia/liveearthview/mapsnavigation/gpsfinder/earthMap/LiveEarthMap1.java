package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap;

public final class LiveEarthMap1 implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    LiveEarthMap1(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
        // The handler this one replaced logs and reports the exception; then the process ends with status 2.
        if (previous != null) previous.uncaughtException(paramThread, paramThrowable);
        System.exit(2);
    }
}
