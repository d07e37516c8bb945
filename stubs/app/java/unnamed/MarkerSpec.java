// Stand-in for the map renderer's SDK (not rebuilt here): where a marker goes and its title.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MarkerSpec {
    LatLng position;
    String title;

    public MarkerSpec position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerSpec title(String title) {
        this.title = title;
        return this;
    }
}
