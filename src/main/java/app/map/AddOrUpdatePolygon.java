package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;
import java.util.Objects;

/**
 * Brings the polygon stored under polygonId in line with the options. An existing polygon is
 * updated field by field; otherwise a new one is created and stored under that id.
 */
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
        pb.e_2 polygon = this.map.polygons.get(polygonId);
        if (polygon != null) {
            // Every field is copied from the options, not just the changed ones, so a field left
            // at its default overwrites the polygon's current value.
            List<LatLng> list = options.c;
            try {
                pa.i_2.i(list, "points must not be null.");
                polygon.a.s(list);
            } catch (RemoteException remoteException) {
                // Each RemoteException is rethrown wrapped in pb.g_2. A failing setter therefore
                // aborts the remaining updates and leaves the polygon partly updated.
                throw new pb.g_2(remoteException);
            }
            int i = options.y;
            try {
                polygon.a.k(i);
            } catch (RemoteException remoteException2) {
                throw new pb.g_2(remoteException2);
            }
            List<List<LatLng>> list2 = options.d;
            try {
                polygon.a.W0(list2);
            } catch (RemoteException remoteException3) {
                throw new pb.g_2(remoteException3);
            }
            boolean z = options.G1;
            try {
                polygon.a.v(z);
            } catch (RemoteException remoteException4) {
                throw new pb.g_2(remoteException4);
            }
            int i2 = options.x;
            try {
                polygon.a.t0(i2);
            } catch (RemoteException remoteException5) {
                throw new pb.g_2(remoteException5);
            }
            float f = options.q;
            try {
                polygon.a.x(f);
            } catch (RemoteException remoteException6) {
                throw new pb.g_2(remoteException6);
            }
            boolean z2 = options.F1;
            try {
                polygon.a.u(z2);
            } catch (RemoteException remoteException7) {
                throw new pb.g_2(remoteException7);
            }
            float f2 = options.E1;
            try {
                polygon.a.j(f2);
            } catch (RemoteException remoteException8) {
                throw new pb.g_2(remoteException8);
            }
            boolean z3 = options.H1;
            try {
                polygon.a.h(z3);
            } catch (RemoteException remoteException9) {
                throw new pb.g_2(remoteException9);
            }
        } else {
            // The map argument is only read when a polygon has to be created.
            nb.a_2 googleMap = (nb.a_2) obj;
            PolygonOptions polygonOptions = options;
            Objects.requireNonNull(googleMap);
            pb.e_2 newPolygon;
            try {
                pa.i_2.i(polygonOptions, "PolygonOptions must not be null");
                newPolygon = new pb.e_2(googleMap.a.y0(polygonOptions));
            } catch (RemoteException remoteException) {
                throw new pb.g_2(remoteException);
            }
            // Only a newly created polygon is stored. An update keeps the existing object under
            // the same id.
            map.polygons.put(this.polygonId, newPolygon);
        }
    }
}
