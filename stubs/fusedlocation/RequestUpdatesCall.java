/*
 * Stand-in for Play services' request-updates call (Play services is not served as a jar).
 */
package fusedlocation;

import com.google.android.gms.location.LocationRequest;

import api.ApiClient;
import apiimpl.ApiClientImpl;
import locationapi.LocationListener;
import locationapi.LocationServices;

/**
 * When run, registers the listener with the LocationManager-backed FUSED_LOCATION_API; the client
 * must be an ApiClientImpl.
 */
public final class RequestUpdatesCall implements Runnable {
    public final ApiClient client;
    public final LocationRequest request;
    public final LocationListener listener;

    public RequestUpdatesCall(ApiClient client, LocationRequest request, LocationListener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        LocationServices.FUSED_LOCATION_API.requestLocationUpdates(((ApiClientImpl) client).context, request, listener);
    }
}
