/*
 * Stand-in for Google Maps' internal map-ready relay (Play services maps is not served as a jar):
 * hands the ready map to the app's callback.
 */
package maps;

public final class MapReadyRelay {
    public final MapReadyCallback callback;

    public MapReadyRelay(MapReadyCallback callback) {
        this.callback = callback;
    }

    public void onMapReady(MapWrapper map) {
        callback.onMapReady(map);
    }
}
