package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;
import java.util.Objects;

/**
 * Brings the circle stored under circleId in line with the options. An existing circle is updated
 * field by field; otherwise a new one is created and stored under that id.
 */
public class AddOrUpdateCircle extends android.support.v4.media.e_2 {
    public final GoogleMapController map;
    public final String circleId;
    public final CircleOptions options;

    public AddOrUpdateCircle(GoogleMapController googleMapController, String str, CircleOptions circleOptions) {
        this.map = googleMapController;
        this.circleId = str;
        this.options = circleOptions;
    }

    @Override
    public void S(Object obj) {
        pb.b_2 circle = this.map.circles.get(circleId);
        if (circle != null) {
            // Every field is copied from the options, not just the changed ones, so a field left
            // at its default overwrites the circle's current value.
            LatLng latLng = options.c;
            try {
                pa.i_2.i(latLng, "center must not be null.");
                circle.a.U(latLng);
            } catch (RemoteException remoteException) {
                // Each RemoteException is rethrown wrapped in pb.g_2. A failing setter therefore
                // aborts the remaining updates and leaves the circle partly updated.
                throw new pb.g_2(remoteException);
            }
            boolean z = options.G1;
            try {
                circle.a.h(z);
            } catch (RemoteException remoteException2) {
                throw new pb.g_2(remoteException2);
            }
            int i = options.y;
            try {
                circle.a.k(i);
            } catch (RemoteException remoteException3) {
                throw new pb.g_2(remoteException3);
            }
            double d = options.d;
            try {
                circle.a.G0(d);
            } catch (RemoteException remoteException4) {
                throw new pb.g_2(remoteException4);
            }
            int i2 = options.x;
            try {
                circle.a.W(i2);
            } catch (RemoteException remoteException5) {
                throw new pb.g_2(remoteException5);
            }
            List<PatternItem> list = options.H1;
            try {
                circle.a.s(list);
            } catch (RemoteException remoteException6) {
                throw new pb.g_2(remoteException6);
            }
            float f = options.q;
            try {
                circle.a.q0(f);
            } catch (RemoteException remoteException7) {
                throw new pb.g_2(remoteException7);
            }
            boolean z2 = options.F1;
            try {
                circle.a.c1(z2);
            } catch (RemoteException remoteException8) {
                throw new pb.g_2(remoteException8);
            }
            float f2 = options.E1;
            try {
                circle.a.x(f2);
            } catch (RemoteException remoteException9) {
                throw new pb.g_2(remoteException9);
            }
        } else {
            // The map argument is only read when a circle has to be created.
            CircleOptions circleOptions = options;
            nb.a_2 googleMap = (nb.a_2) obj;
            Objects.requireNonNull(googleMap);
            pb.b_2 newCircle;
            try {
                pa.i_2.i(circleOptions, "CircleOptions must not be null.");
                newCircle = new pb.b_2(googleMap.a.M(circleOptions));
            } catch (RemoteException remoteException10) {
                throw new pb.g_2(remoteException10);
            }
            // Only a newly created circle is stored. An update keeps the existing object under the
            // same id.
            map.circles.put(this.circleId, newCircle);
        }
    }
}
