// Stand-in for Google Maps' LatLng (issue 11 writes the Google Maps stand-in; this is the part the route screens use).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
