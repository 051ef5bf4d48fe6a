/*
 * Looks up the address for the coordinates held in Location.Companion on the calling thread, which
 * blocks, then posts to the UI thread to show that address and a map link. The coordinates are
 * read when run() executes, not when the task is built, so a task that is run again picks up any
 * newer fix.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Adressfinder;

import android.widget.TextView;

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Location.Location;
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R;

/**
 * Same as AddressLookupTask, but the coordinates come from Location.Companion when run()
 * executes, not when the Runnable is constructed.
 */
final class LastFixAddressLookupTask implements Runnable {
   final AdressFinderEarthMap activity;

   LastFixAddressLookupTask(AdressFinderEarthMap activity) {
      this.activity = activity;
   }

   public final void run() {
      String address = this.activity.getCompleteAddressString(Location.Companion.getLatitude(), Location.Companion.getLongitude());
      this.activity.runOnUiThread(() -> {
      TextView textView = this.activity.findViewById(R.id.address);
      textView.setText(address);
      textView = this.activity.findViewById(R.id.link);
      StringBuilder link = new StringBuilder();
      link.append("https://www.google.com/maps/@");
      link.append(Location.Companion.getLatitude());
      char separator = ',';
      link.append(separator);
      link.append(Location.Companion.getLongitude());
      link.append(separator);
      link.append("15z");
      textView.setText(link.toString());
      });
   }
}
