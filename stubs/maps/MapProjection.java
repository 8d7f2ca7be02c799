/*
 * Stand-in for Google Maps' Projection (Play services maps is not served as a jar): turns places
 * into screen points for the camera the map had when it was taken.
 */
package maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.RemoteCallException;

public final class MapProjection {
    public final MapDelegate.ProjectionDelegate delegate;

    public MapProjection(MapDelegate.ProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    public Point toScreenLocation(LatLng location) {
        try {
            return delegate.toScreenLocation(location);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public LatLng fromScreenLocation(Point point) {
        try {
            return delegate.fromScreenLocation(point);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
