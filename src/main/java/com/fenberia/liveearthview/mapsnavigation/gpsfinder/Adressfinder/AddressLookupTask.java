package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Adressfinder;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R;

/**
 * Runnable that shows the address and map link for one fixed point. It runs on a worker thread,
 * because the address lookup blocks; findViewById and setText are posted to the UI thread.
 */
final class AddressLookupTask implements Runnable {
   final AdressFinderEarthMap activity;
   final LatLng latLng;

   AddressLookupTask(AdressFinderEarthMap activity, LatLng latLng) {
      this.activity = activity;
      this.latLng = latLng;
   }

   public final void run() {
      String address = this.activity.getCompleteAddressString(this.latLng.latitude, this.latLng.longitude);
      this.activity.runOnUiThread(() -> {
      ((TextView)this.activity.findViewById(R.id.address)).setText(address);
      TextView linkView = this.activity.findViewById(R.id.link);
      StringBuilder link = new StringBuilder();
      link.append("https://www.google.com/maps/@");
      link.append(this.latLng.latitude);
      char separator = ',';
      link.append(separator);
      link.append(this.latLng.longitude);
      link.append(separator);
      link.append("15z");
      linkView.setText(link.toString());
      });
   }
}
