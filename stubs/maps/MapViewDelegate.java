/*
 * Stand-in for Google Maps' map view delegate (Play services maps is not served as a jar): exists
 * once the map's view is created and hands its map to whoever asks, on the main thread.
 */
package maps;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import dynamic.LifecycleDelegate;

public final class MapViewDelegate implements LifecycleDelegate {
    public final ViewDelegate viewDelegate;

    public MapViewDelegate(MapWrapper map) {
        this.viewDelegate = new ViewDelegate(map);
    }

    public static final class ViewDelegate {
        public final MapWrapper map;

        public ViewDelegate(MapWrapper map) {
            this.map = map;
        }

        public void getMapAsync(MapReadyRelay relay) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> relay.onMapReady(map));
        }
    }
}
