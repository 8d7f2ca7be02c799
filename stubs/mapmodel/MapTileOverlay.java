/*
 * Stand-in for Google Maps' TileOverlay (Play services maps is not served as a jar): the app's
 * handle on a tile layer of the map.
 */
package mapmodel;

import mapdelegate.ShapeDelegate;

public final class MapTileOverlay {
    public final ShapeDelegate delegate;

    public MapTileOverlay(ShapeDelegate delegate) {
        this.delegate = delegate;
    }
}
