/*
 * A Robolectric shadow that replaces Geocoder with lookups over the static addresses list and
 * reports a geocoder as present. Reverse lookups return the nearest entries, and name lookups
 * match the feature name exactly.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** The device's geocoder for a test: it knows the addresses the test puts in {@link #addresses}. */
@Implements(Geocoder.class)
public class GazetteerGeocoder {
    public static final List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Sorts by straight-line distance in degrees and keeps the nearest maxResults; an empty
        // list gives no results.
        return addresses.stream()
                .sorted(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)))
                .limit(maxResults).collect(Collectors.toList());
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        // Matches only an exact feature name, keeps insertion order, and returns at most
        // maxResults entries.
        return addresses.stream().filter(a -> name.equals(a.getFeatureName())).limit(maxResults).collect(Collectors.toList());
    }
}
