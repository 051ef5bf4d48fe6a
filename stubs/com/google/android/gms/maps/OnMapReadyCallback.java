// Stand-in for Google Play services Maps' OnMapReadyCallback (the real one never fires without the Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
