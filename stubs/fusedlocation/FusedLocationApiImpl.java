/*
 * Stand-in for Play services' fused location provider (Play services is not served as a jar): it
 * takes fixes from the platform's LocationManager, GPS for high accuracy and the network provider
 * otherwise, and hands the last known fix on at once.
 */
package fusedlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

import locationapi.LocationListener;

public final class FusedLocationApiImpl {
    public final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    public synchronized void requestLocationUpdates(Context context, LocationRequest request, LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = request.priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        removeLocationUpdates(context, listener);
        android.location.LocationListener platformListener = listener::onLocationChanged;
        listeners.put(listener, platformListener);
        manager.requestLocationUpdates(provider, request.fastestInterval, 0f, platformListener, Looper.myLooper());
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            listener.onLocationChanged(last);
        }
    }

    public synchronized void removeLocationUpdates(Context context, LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(platformListener);
        }
    }
}
