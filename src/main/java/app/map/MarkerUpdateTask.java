/*
 * Given the map, applies a batch of key-to-options entries. A key already in the controller's
 * markers has its marker updated property by property. A new key gets a marker that is added,
 * tagged with its key, and recorded under that key. Snippets are cleared first unless retainTitles
 * is set. The batch and its options are read when the task runs, not when it is queued.
 */
package app.map;

import android.os.RemoteException;
import android.support.v4.media.e_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dynamic.ValueWrapper;
import dynamic.WrappedObject;
import mapdelegate.MarkerDelegate;
import mapmodel.MapMarker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import mapmodel.RemoteCallException;
import maps.MapWrapper;

public class MarkerUpdateTask extends e_2 {
    /**
     * Raw-typed batch; each key must be a String and each value a MarkerOptions, or the casts
     * during the run fail.
     */
    public final HashMap markers;
    public final GoogleMapController map;

    public MarkerUpdateTask(GoogleMapController googleMapController, HashMap hashMap) {
        this.map = googleMapController;
        this.markers = hashMap;
    }

    @Override // android.support.v4.media.e_2
    public void S(Object obj) {
        MapWrapper googleMap = (MapWrapper) obj;
        for (Map.Entry entry : (Set<Map.Entry>) this.markers.entrySet()) {
            MapMarker marker = this.map.markers.get(entry.getKey());
            MarkerOptions markerOptions = (MarkerOptions) entry.getValue();
            String key = (String) entry.getKey();
            // Writes into the caller's options object before either branch runs, so the cleared
            // snippet stays cleared if those options are reused.
            markerOptions.q = this.map.retainTitles ? markerOptions.q : null;
            if (marker != null) {
                // Each property is its own remote call, so a failure midway leaves the earlier
                // ones applied. For example, the title is already set when a null position throws
                // below.
                String title = markerOptions.d;
                try {
                    marker.delegate.setTitle(title);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                LatLng latLng = markerOptions.c;
                if (latLng == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                try {
                    marker.delegate.setPosition(latLng);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                boolean visible = markerOptions.G1;
                try {
                    marker.delegate.setVisible(visible);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                float alpha = markerOptions.L1;
                try {
                    marker.delegate.setAlpha(alpha);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                float anchorU = markerOptions.y;
                float anchorV = markerOptions.E1;
                try {
                    marker.delegate.setAnchor(anchorU, anchorV);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                boolean draggable = markerOptions.F1;
                try {
                    marker.delegate.setDraggable(draggable);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                boolean flat = markerOptions.H1;
                try {
                    marker.delegate.setFlat(flat);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                // A null icon is passed on as null; otherwise the descriptor's wrapped object is
                // sent.
                BitmapDescriptor icon = markerOptions.x;
                try {
                    if (icon == null) {
                        marker.delegate.setIcon(null);
                    } else {
                        WrappedObject wrapper = icon.wrapper;
                        marker.delegate.setIcon(wrapper);
                    }
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                float rotation = markerOptions.I1;
                try {
                    marker.delegate.setRotation(rotation);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                String snippet = markerOptions.q;
                try {
                    marker.delegate.setSnippet(snippet);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                float zIndex = markerOptions.M1;
                try {
                    marker.delegate.setZIndex(zIndex);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                float infoWindowAnchorU = markerOptions.J1;
                float infoWindowAnchorV = markerOptions.K1;
                try {
                    marker.delegate.setInfoWindowAnchor(infoWindowAnchorU, infoWindowAnchorV);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            } else {
                // A null delegate from the add call skips this key: no tag is set and nothing is
                // stored, so a later batch with the same key tries to add it again.
                MapMarker newMarker = null;
                try {
                    MarkerDelegate delegate = googleMap.delegate.addMarker(markerOptions);
                    if (delegate != null) {
                        newMarker = new MapMarker(delegate);
                    }
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                if (newMarker == null) {
                    continue;
                }
                try {
                    // The marker's tag is its own key inside a ValueWrapper.
                    newMarker.delegate.setTag(new ValueWrapper<>(key));
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                // Recorded only after tagging succeeds; a failed tag call leaves the marker on the
                // map but not tracked in markers.
                this.map.markers.put(key, newMarker);
            }
        }
    }
}
