// Stand-in for the map renderer's SDK (not rebuilt here): a move of the camera, to a centre or to a
// zoom level.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdates {
    final LatLng center;
    final Float zoom;

    private CameraUpdates(LatLng center, Float zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public static CameraUpdates centerOn(LatLng center) {
        return new CameraUpdates(center, null);
    }

    public static CameraUpdates zoomTo(float zoom) {
        return new CameraUpdates(null, zoom);
    }
}
