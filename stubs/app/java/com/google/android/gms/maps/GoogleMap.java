// Stand-in for the map renderer's SDK (not rebuilt here): keeps the markers and the camera, and
// writes them into its MapView as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final MapView view;
    private final StringBuilder markers = new StringBuilder();
    private LatLng center = new LatLng(0, 0);
    private float zoom = 2;

    GoogleMap(MapView view) {
        this.view = view;
        show();
    }

    public void addMarker(MarkerOptions marker) {
        markers.append("Marker \"").append(marker.getTitle()).append("\" at ").append(marker.getPosition()).append('\n');
        show();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.center != null)
            center = update.center;
        if (update.zoom != null)
            zoom = update.zoom;
        show();
    }

    private void show() {
        view.setText(markers + "Camera at " + center + ", zoom " + zoom);
    }
}
