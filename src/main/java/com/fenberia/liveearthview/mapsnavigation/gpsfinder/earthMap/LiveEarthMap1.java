package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap;

public final class LiveEarthMap1 implements Thread.UncaughtExceptionHandler {
    LiveEarthMap1() {
    }

    public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
        // An uncaught exception on this thread ends the process with status 2, without logging.
        System.exit(2);
    }
}
