/*
 * Stand-in for Google Maps' map view helper (Play services maps is not served as a jar): holds the
 * view delegate once it exists, and the callbacks waiting for it until then.
 */
package maps;

import java.util.ArrayList;
import java.util.List;

import dynamic.LifecycleDelegate;

public final class MapViewHelper {
    public LifecycleDelegate delegate;
    public final List<MapReadyCallback> pendingCallbacks = new ArrayList<>();

    /** The view exists: its delegate is kept and each waiting callback asks it for the map. */
    public void onDelegateCreated(MapViewDelegate created) {
        delegate = created;
        for (MapReadyCallback callback : pendingCallbacks) {
            try {
                created.viewDelegate.getMapAsync(new MapReadyRelay(callback));
            } catch (android.os.RemoteException e) {
                throw new mapmodel.RemoteCallException(e);
            }
        }
        pendingCallbacks.clear();
    }
}
