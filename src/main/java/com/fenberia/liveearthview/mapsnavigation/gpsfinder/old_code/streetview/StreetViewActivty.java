/*
 * Opens a street-level view at the device's current GPS position in an external maps app. onCreate
 * binds two views and calls loadLocation, which passes a listener to LocationFetcher.fetchLocation
 * only when the GPS provider is enabled. That listener writes each fix into the latitude and
 * longitude fields. The street-view button reads those fields later, so it can open the view only
 * after a fix has arrived; until then it calls loadLocation again and shows a toast.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.streetview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R;

public class StreetViewActivty extends AppCompatActivity {
    public ImageView backButton;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public CardView streetViewButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.street_view);
        this.streetViewButton = findViewById(R.id.checkstreetView_Btn);
        this.backButton = findViewById(R.id.backBtn);
        loadLocation();
        this.streetViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // 0.0 is both the starting value and the "no fix yet" marker, so a coordinate of
                // exactly 0 on either axis also lands in this branch.
                if (StreetViewActivty.this.latitude == 0.0 || StreetViewActivty.this.longitude == 0.0) {
                    StreetViewActivty.this.loadLocation();
                    Toast.makeText(StreetViewActivty.this, "StreetView Not Found", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Builds a street-view URI whose cbll parameter is "lat,long", for example
                        // "cbll=48.85,2.29".
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=" + StreetViewActivty.this.latitude + "," + StreetViewActivty.this.longitude));
                        // Restricting the intent to the maps package makes startActivity throw
                        // ActivityNotFoundException when that app is absent, which the catch turns
                        // into a toast.
                        intent.setPackage("com.google.android.apps.maps");
                        StreetViewActivty.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(StreetViewActivty.this, "Google Map Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                StreetViewActivty.this.finish();
            }
        });
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void loadLocation() {
        LocationManager mLocationManager;
        // Any exception during the lookup or the fetch is swallowed, leaving the stored
        // coordinates unchanged.
        try {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Stays false when the manager is null, so no fetch is started.
            boolean gps_status = false;
            if (mLocationManager != null) {
                gps_status = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            if (gps_status) {
                LocationFetcher mlocationFetcher = new LocationFetcher();
                Context applicationContext = getApplicationContext();
                LocationFetcher.LocationListener locationListener = new LocationFetcher.LocationListener() {
                    @Override
                    public final void onLocationChanged(Location location) {
                        // A null location leaves the previous coordinates in place.
                        if (location != null) {
                            try {
                                StreetViewActivty.this.latitude = location.getLatitude();
                                StreetViewActivty.this.longitude = location.getLongitude();
                            } catch (Exception e) {
                            }
                        }
                    }
                };
                mlocationFetcher.fetchLocation(applicationContext, locationListener);
            }
        } catch (Exception e) {
        }
    }
}
