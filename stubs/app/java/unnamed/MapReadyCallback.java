// Stand-in for the map renderer's SDK (not rebuilt here): hears that the map can be used.
package unnamed;

public interface MapReadyCallback {
    void onMapReady(MapController map);
}
