/*
 * Adds a circle to the map or, when one is already stored under circleId in the controller's
 * circles map, applies every property of options to that stored circle. The add path puts the new
 * wrapped circle into that shared map, so later calls with the same id take the update path until
 * RemoveCircle deletes the entry. Only the add path casts the Object argument to maps.MapWrapper.
 * Updates go through the stored circle's delegate alone.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;
import java.util.Objects;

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
        // A non-null entry selects the update path. A missing entry, or one stored as null,
        // selects the add path.
        mapmodel.MapCircle circle = this.map.circles.get(circleId);
        if (circle != null) {
            LatLng latLng = options.c;
            try {
                // The center is checked before any setter runs, so rejecting it leaves the stored
                // circle unchanged.
                apicommon.Preconditions.checkNotNull(latLng, "center must not be null.");
                circle.delegate.setCenter(latLng);
            } catch (RemoteException remoteException) {
                // Each RemoteException is rethrown wrapped in mapmodel.RemoteCallException. A failing setter therefore
                // aborts the remaining updates and leaves the circle partly updated.
                throw new mapmodel.RemoteCallException(remoteException);
            }
            // Eight more setters follow in a fixed order: clickable, fill color, radius, stroke
            // color, stroke pattern, stroke width, visibility, z-index. Each one takes the options
            // field read just before it.
            boolean z = options.G1;
            try {
                circle.delegate.setClickable(z);
            } catch (RemoteException remoteException2) {
                throw new mapmodel.RemoteCallException(remoteException2);
            }
            int i = options.y;
            try {
                circle.delegate.setFillColor(i);
            } catch (RemoteException remoteException3) {
                throw new mapmodel.RemoteCallException(remoteException3);
            }
            double d = options.d;
            try {
                circle.delegate.setRadius(d);
            } catch (RemoteException remoteException4) {
                throw new mapmodel.RemoteCallException(remoteException4);
            }
            int i2 = options.x;
            try {
                circle.delegate.setStrokeColor(i2);
            } catch (RemoteException remoteException5) {
                throw new mapmodel.RemoteCallException(remoteException5);
            }
            List<PatternItem> list = options.H1;
            try {
                circle.delegate.setStrokePattern(list);
            } catch (RemoteException remoteException6) {
                throw new mapmodel.RemoteCallException(remoteException6);
            }
            float f = options.q;
            try {
                circle.delegate.setStrokeWidth(f);
            } catch (RemoteException remoteException7) {
                throw new mapmodel.RemoteCallException(remoteException7);
            }
            boolean z2 = options.F1;
            try {
                circle.delegate.setVisible(z2);
            } catch (RemoteException remoteException8) {
                throw new mapmodel.RemoteCallException(remoteException8);
            }
            float f2 = options.E1;
            try {
                circle.delegate.setZIndex(f2);
            } catch (RemoteException remoteException9) {
                throw new mapmodel.RemoteCallException(remoteException9);
            }
        } else {
            CircleOptions circleOptions = options;
            // The cast and null check happen only on this path, so obj is not needed when the
            // circle already exists.
            maps.MapWrapper googleMap = (maps.MapWrapper) obj;
            Objects.requireNonNull(googleMap);
            mapmodel.MapCircle newCircle;
            try {
                apicommon.Preconditions.checkNotNull(circleOptions, "CircleOptions must not be null.");
                newCircle = new mapmodel.MapCircle(googleMap.delegate.addCircle(circleOptions));
            } catch (RemoteException remoteException10) {
                throw new mapmodel.RemoteCallException(remoteException10);
            }
            // Reached only when addCircle succeeds. After a RemoteException nothing is stored, and
            // the next call with this id tries to add again.
            map.circles.put(this.circleId, newCircle);
        }
    }
}
