// Stand-in for the map renderer's SDK (not rebuilt here): keeps the markers and the camera, and
// writes them into its MapView as text.
package unnamed;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

public class MapController {
    private final MapView view;
    private final StringBuilder markers = new StringBuilder();
    private LatLng center = new LatLng(0, 0);
    private float zoom = 2;

    public MapController(MapView view) {
        this.view = view;
        show();
    }

    public void addMarker(MarkerSpec marker) {
        markers.append("Marker \"").append(marker.title).append("\" at ").append(marker.position).append('\n');
        show();
    }

    public void moveCamera(CameraUpdates update) {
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
