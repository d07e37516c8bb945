// Stand-in for the map renderer's SDK (not rebuilt here): a move of the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng center;
    final Float zoom;

    CameraUpdate(LatLng center, Float zoom) {
        this.center = center;
        this.zoom = zoom;
    }
}
