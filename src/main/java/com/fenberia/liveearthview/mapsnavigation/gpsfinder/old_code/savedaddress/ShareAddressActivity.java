/*
 * Shows a street address and map link for a coordinate pair passed in the launching intent, and
 * lets the user copy or share them. onCreate binds the views, reads the "lat" and "long" extras,
 * reverse-geocodes them into one address line, and writes that line and a map URL into two text
 * views. The button handlers read their text back from those two views, so copy, copy-all and
 * share act on whatever the views currently show. Every copy goes through copyToClipboard, which
 * writes to the system clipboard and confirms with a toast.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.savedaddress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShareAddressActivity extends AppCompatActivity {
    public ImageView completeAddressCopy, finishBtn, linkCopy;
    public Button copyAllBtn, shareBtn;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public TextView completeAddress, linkOfMap;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.share_address_activity);
        this.completeAddress = findViewById(R.id.address);
        this.linkOfMap = findViewById(R.id.link);
        this.completeAddressCopy = findViewById(R.id.copy1);
        this.linkCopy = findViewById(R.id.copy2);
        this.shareBtn = findViewById(R.id.sharebtn);
        this.copyAllBtn = findViewById(R.id.copyBtn);
        this.finishBtn = findViewById(R.id.finish);
        // Lets a long address scroll inside its TextView instead of being cut off.
        this.completeAddress.setMovementMethod(new ScrollingMovementMethod());
        if (getIntent() != null) {
            // Missing extras default to 0.0, so a launch without them geocodes the point 0,0.
            this.latitude = getIntent().getDoubleExtra("lat", 0.0d);
            this.longitude = getIntent().getDoubleExtra("long", 0.0d);
            LatLng latLng = new LatLng(this.latitude, this.longitude);
            String add;
            // Uses the device locale so the address parts come back in the user's language.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // When no geocoding backend exists, the fallback message is shown instead of an
            // address.
            if (Geocoder.isPresent()) {
                // Starts empty so that if getFromLocation throws, the check below takes the "No
                // Address Found" branch.
                List<Address> list = new ArrayList<>();
                try {
                    // Asks for at most one result; a latitude outside -90..90 or a longitude
                    // outside -180..180 raises IllegalArgumentException, and service failures
                    // raise IOException.
                    list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // getFromLocation may return null when no geocoding backend is available
                if (list != null && !list.isEmpty()) {
                    Address returnedAddress = list.get(0);
                    // All four parts must be non-null, otherwise a placeholder is shown; an
                    // address with a feature name and country but no sub-locality gives "Your
                    // Address is!!".
                    if (returnedAddress.getFeatureName() == null || returnedAddress.getSubLocality() == null || returnedAddress.getAdminArea() == null || returnedAddress.getCountryName() == null) {
                        add = "Your Address is!!";
                    } else {
                        // For example, parts "12", "Old Town", "State" and "Country" give "12 ,
                        // Old Town , State , Country".
                        add = returnedAddress.getFeatureName() + " , " + returnedAddress.getSubLocality() + " , " + returnedAddress.getAdminArea() + " , " + returnedAddress.getCountryName();
                    }
                } else {
                    add = "No Address Found for your location. Please try again";
                }
            } else {
                Toast.makeText(this, "YOur device does not have GPS", Toast.LENGTH_SHORT).show();
                add = "No Address Found for your location. Please try again";
            }
            this.completeAddress.setText(add);
            // The doubles use Java's default formatting, so 51.5 and -0.12 appear as "51.5,-0.12"
            // before the fixed zoom suffix.
            this.linkOfMap.setText("https://www.google.com/maps/@" + this.latitude + "," + this.longitude + ",15z");
        }
        this.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                String addressText = ShareAddressActivity.this.completeAddress.getText().toString();
                // Shared text is "Address:", the address, "Link:" and the link, each on its own
                // line, which is the same format copy-all uses.
                String TextFinal = "Address:\n" + addressText + "\nLink:\n" + ShareAddressActivity.this.linkOfMap.getText().toString();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, TextFinal);
                // The chooser shows an app picker titled "Share Via" rather than sending straight
                // to a default app.
                ShareAddressActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
            }
        });
        this.copyAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String addressText = ShareAddressActivity.this.completeAddress.getText().toString();
                String TextFinal = "Address:\n" + addressText + "\nLink:\n" + ShareAddressActivity.this.linkOfMap.getText().toString();
                ShareAddressActivity.this.copyToClipboard(TextFinal, "Address and link copied");
            }
        });
        this.completeAddressCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String addressText = ShareAddressActivity.this.completeAddress.getText().toString();
                ShareAddressActivity.this.copyToClipboard(addressText, "Address copied");
            }
        });
        this.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ShareAddressActivity.this.finish();
            }
        });
        this.linkCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String linkText = ShareAddressActivity.this.linkOfMap.getText().toString();
                ShareAddressActivity.this.copyToClipboard(linkText, "Link copied");
            }
        });
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled "Copied Text"; message is
     * only used for the confirmation toast.
     */
    public final void copyToClipboard(String TextFinal, String message) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", TextFinal));
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
