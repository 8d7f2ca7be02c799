/*
 * Stand-in for Google Maps' Circle (Play services maps is not served as a jar): the app's handle on a
 * shape of the map.
 */
package mapmodel;

import mapdelegate.CircleDelegate;

public final class MapCircle {
    public final CircleDelegate delegate;

    public MapCircle(CircleDelegate delegate) {
        this.delegate = delegate;
    }
}
