package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.streetview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

/** Fetches one GPS fix: the last known one at once if there is one, then the next fix from the GPS provider. */
public final class LocationFetcher {
    public interface LocationListener {
        void onLocationChanged(Location location);
    }

    @SuppressLint("MissingPermission")
    public void fetchLocation(Context context, LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) listener.onLocationChanged(last);
        manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener::onLocationChanged, Looper.getMainLooper());
    }
}
