/*
 * Adds a polygon to the map or, when one is already stored under polygonId in the controller's
 * polygons map, applies every property of options to it. The add path stores the new wrapped
 * polygon in that shared map, so later calls with the same id update it until RemovePolygon
 * deletes the entry. Only the add path casts the Object argument to maps.MapWrapper. Updates go
 * through the stored polygon's delegate.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;
import java.util.Objects;

public class AddOrUpdatePolygon extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final String polygonId;
    public final PolygonOptions options;

    public AddOrUpdatePolygon(GoogleMapController googleMapController, String str, PolygonOptions polygonOptions) {
        this.map = googleMapController;
        this.polygonId = str;
        this.options = polygonOptions;
    }

    @Override
    public void S(Object obj) {
        // A non-null entry selects the update path. A missing entry, or one stored as null,
        // selects the add path.
        mapmodel.MapPolygon polygon = this.map.polygons.get(polygonId);
        if (polygon != null) {
            List<LatLng> list = options.c;
            try {
                // The point list is checked first, so rejecting it leaves the stored polygon
                // unchanged.
                apicommon.Preconditions.checkNotNull(list, "points must not be null.");
                polygon.delegate.setPoints(list);
            } catch (RemoteException remoteException) {
                // Each RemoteException is rethrown wrapped in mapmodel.RemoteCallException. A failing setter therefore
                // aborts the remaining updates and leaves the polygon partly updated.
                throw new mapmodel.RemoteCallException(remoteException);
            }
            // Eight more setters follow in a fixed order: fill color, holes, geodesic, stroke
            // color, stroke width, visibility, z-index, clickable. Each one takes the options
            // field read just before it.
            int i = options.y;
            try {
                polygon.delegate.setFillColor(i);
            } catch (RemoteException remoteException2) {
                throw new mapmodel.RemoteCallException(remoteException2);
            }
            List<List<LatLng>> list2 = options.d;
            try {
                polygon.delegate.setHoles(list2);
            } catch (RemoteException remoteException3) {
                throw new mapmodel.RemoteCallException(remoteException3);
            }
            boolean z = options.G1;
            try {
                polygon.delegate.setGeodesic(z);
            } catch (RemoteException remoteException4) {
                throw new mapmodel.RemoteCallException(remoteException4);
            }
            int i2 = options.x;
            try {
                polygon.delegate.setStrokeColor(i2);
            } catch (RemoteException remoteException5) {
                throw new mapmodel.RemoteCallException(remoteException5);
            }
            float f = options.q;
            try {
                polygon.delegate.setStrokeWidth(f);
            } catch (RemoteException remoteException6) {
                throw new mapmodel.RemoteCallException(remoteException6);
            }
            boolean z2 = options.F1;
            try {
                polygon.delegate.setVisible(z2);
            } catch (RemoteException remoteException7) {
                throw new mapmodel.RemoteCallException(remoteException7);
            }
            float f2 = options.E1;
            try {
                polygon.delegate.setZIndex(f2);
            } catch (RemoteException remoteException8) {
                throw new mapmodel.RemoteCallException(remoteException8);
            }
            boolean z3 = options.H1;
            try {
                polygon.delegate.setClickable(z3);
            } catch (RemoteException remoteException9) {
                throw new mapmodel.RemoteCallException(remoteException9);
            }
        } else {
            maps.MapWrapper googleMap = (maps.MapWrapper) obj;
            PolygonOptions polygonOptions = options;
            // The cast and null check sit on this path only, so obj is not needed when the polygon
            // already exists.
            Objects.requireNonNull(googleMap);
            mapmodel.MapPolygon newPolygon;
            try {
                apicommon.Preconditions.checkNotNull(polygonOptions, "PolygonOptions must not be null");
                newPolygon = new mapmodel.MapPolygon(googleMap.delegate.addPolygon(polygonOptions));
            } catch (RemoteException remoteException) {
                throw new mapmodel.RemoteCallException(remoteException);
            }
            // Reached only when addPolygon succeeds. After a RemoteException nothing is stored,
            // and the next call with this id tries to add again.
            map.polygons.put(this.polygonId, newPolygon);
        }
    }
}
