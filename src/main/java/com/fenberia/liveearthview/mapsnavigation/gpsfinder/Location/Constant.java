/*
 * Holds shared constant values that can be read directly as statics or through the single INSTANCE
 * getters, which return the same values.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location;

public final class Constant {
    public static final Constant INSTANCE = new Constant();
    public static final int REQUEST = 1;
    /**
     * APP_PREFS and LOC_PREFS hold the same string, so both names refer to one preferences name.
     */
    public static final String APP_PREFS = "earth";
    public static final String LOC_PREFS = "earth";

    private Constant() {
    }

    public final int getREQUEST() {
        return REQUEST;
    }

    public final String getAPP_PREFS() {
        return APP_PREFS;
    }

    public final String getLOC_PREFS() {
        return LOC_PREFS;
    }
}
