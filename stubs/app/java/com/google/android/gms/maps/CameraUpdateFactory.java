// Stand-in for the map renderer's SDK (not rebuilt here): makes moves of the camera, to a centre
// or to a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng center) {
        return new CameraUpdate(center, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
