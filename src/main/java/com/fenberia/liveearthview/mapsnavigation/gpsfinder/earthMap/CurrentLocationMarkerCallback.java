/*
 * Location-updates callback for the live earth map that centres and marks the map on a usable fix
 * and then stops further updates. It writes the fix into the activity's latitude/longitude and
 * current-position fields and builds a marker from them. It then animates the camera, stores the
 * info window text from getLocation and unregisters the activity's callback.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class CurrentLocationMarkerCallback extends LocationCallback {
    final LiveEarthMap liveEarthMap;

    CurrentLocationMarkerCallback(LiveEarthMap liveEarthMap) {
        this.liveEarthMap = liveEarthMap;
    }

    public void onLocationResult(LocationResult locationResult) {
        // Null results and null locations are skipped without any effect.
        if (locationResult != null) {
            // Every non-null location in one result is handled, so a batch of several fixes adds
            // one marker each and leaves the camera on the last.
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    // These setters must run first, because the marker and camera read the
                    // coordinates back through the getters.
                    this.liveEarthMap.setLatitude(location.getLatitude());
                    this.liveEarthMap.setLongitude(location.getLongitude());
                    liveEarthMap.setCurrentlat(location.getLatitude());
                    liveEarthMap.setCurrentlong(location.getLongitude());
                    liveEarthMap.setMarkerOption(new MarkerOptions());
                    liveEarthMap.getMarkerOption().position(new LatLng(this.liveEarthMap.getLatitude(), this.liveEarthMap.getLongitude()));

                    // animateCamera eases to the fix at zoom 15 rather than jumping there, and it
                    // needs the map to be ready.
                    this.liveEarthMap.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.liveEarthMap.getLatitude(), this.liveEarthMap.getLongitude()), 15.0f));
                    this.liveEarthMap.getGoogleMap().addMarker(liveEarthMap.getMarkerOption());
                    // The text from getLocation for the same point is kept as the map's info
                    // window content.
                    liveEarthMap.setInfoWindowMap(liveEarthMap.getLocation(new LatLng(liveEarthMap.getLatitude(), this.liveEarthMap.getLongitude())));
                    FusedLocationProviderClient fusedLocationClient = this.liveEarthMap.mFusedLocationClient;
                    if (fusedLocationClient != null) {
                        // This removes the activity's locationCallback field, which may or may not
                        // be this instance. If there is no client, updates keep coming.
                        fusedLocationClient.removeLocationUpdates(this.liveEarthMap.locationCallback);
                    }
                }
            }
        }
    }
}
