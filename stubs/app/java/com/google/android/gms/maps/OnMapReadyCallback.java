// Stand-in for the map renderer's SDK (not rebuilt here): hears that the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
