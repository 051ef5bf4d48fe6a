/*
 * Callback contract through which one component hands a new map coordinate to another.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location;

import com.google.android.gms.maps.model.LatLng;

public interface LocationInterface {
    public void getNewLatLng(LatLng latLng);
}
