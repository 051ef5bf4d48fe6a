/*
 * Uncaught-exception handler that ends the whole process with exit status 2, without logging or
 * rethrowing.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.compass;

public final class ExitOnUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    ExitOnUncaughtExceptionHandler() {
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        System.exit(2);
    }
}
