/*
 * Info-window click handler on the live earth map that opens the share-address screen for either
 * the last searched point or the map's stored position. The chosen coordinates travel as the
 * double extras lat and long. Any exception is printed and swallowed, so a failed click only
 * leaves behind any coordinates already copied.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.savedaddress.ShareAddressActivity;

final class ShareAddressInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    final LiveEarthMap liveEarthMap;
    ShareAddressInfoWindowClickListener(LiveEarthMap liveEarthMap) {
        this.liveEarthMap = liveEarthMap;
    }
    public final void onInfoWindowClick(Marker marker) {
        try {
            // A search point counts only when both values are non-zero. For example, a search at
            // (0.0, 32.5) fails this test, and the stored latitude/longitude are shared instead.
            if (this.liveEarthMap.getLatitudeSearch() != 0.0 && this.liveEarthMap.getLongitudeSearch() != 0.0) {
                // Copies the search point into the map's main coordinates, so it stays the current
                // position after this click.
                this.liveEarthMap.setLatitude(this.liveEarthMap.getLatitudeSearch());
                this.liveEarthMap.setLongitude(this.liveEarthMap.getLongitudeSearch());
                Intent intent = new Intent(this.liveEarthMap, ShareAddressActivity.class);
                intent.putExtra("lat", this.liveEarthMap.getLatitude());
                intent.putExtra("long", this.liveEarthMap.getLongitude());
                this.liveEarthMap.startActivity(intent);
            } else {
                // Falls back to the position held in latitude/longitude, such as the fix written
                // by CurrentLocationMarkerCallback.
                Intent intent = new Intent(this.liveEarthMap, ShareAddressActivity.class);
                intent.putExtra("lat", this.liveEarthMap.getLatitude());
                intent.putExtra("long", this.liveEarthMap.getLongitude());
                this.liveEarthMap.startActivity(intent);
            }
        } catch (NullPointerException nullPointerException) {
            // Catches run from most specific to most general, and the Exception clause handles
            // anything not matched above.
            nullPointerException.printStackTrace();
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace();
        } catch (RuntimeException runtimeException) {
            runtimeException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
