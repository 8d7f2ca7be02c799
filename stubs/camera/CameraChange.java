/*
 * Stand-in for Google Maps' CameraUpdate (Play services maps is not served as a jar): a change of
 * the camera, handed to the map wrapped. The map works out the new position from the current one
 * and its size.
 */
package camera;

import com.google.android.gms.maps.model.CameraPosition;

import dynamic.ValueWrapper;
import dynamic.WrappedObject;

public final class CameraChange {
    public final WrappedObject wrapped;

    public CameraChange(Move move) {
        this.wrapped = new ValueWrapper<>(move);
    }

    /** The new camera position for a map of the given size in pixels. */
    public interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }
}
