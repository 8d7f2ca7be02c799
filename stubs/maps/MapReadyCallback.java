/*
 * Stand-in for Google Maps' OnMapReadyCallback (Play services maps is not served as a jar).
 */
package maps;

public interface MapReadyCallback {
    void onMapReady(MapWrapper map);
}
