/*
 * Click handler for a saved-address row that sends the address text to another app through the
 * system share sheet.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata;

import android.content.Intent;
import android.view.View;

final class ShareAddressClickListener implements View.OnClickListener {
    final AddressModel address;
    final AddressHolder addressHolder;
    ShareAddressClickListener(AddressHolder addressHolder, AddressModel address) {
        this.addressHolder = addressHolder;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {

        // The body is the address followed by its label on a new line, and the title goes in as
        // the subject.
        String shareBody = this.address.getAddress() + "\n" + this.address.getLabel();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.address.getTitle());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The holder's view supplies the launch context, and the chooser asks the user for a
        // target on every click.
        this.addressHolder.getView().getContext().startActivity(Intent.createChooser(sharingIntent, "Location Sharing"));
    }
}
