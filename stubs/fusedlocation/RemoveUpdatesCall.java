/*
 * Stand-in for Play services' remove-updates call (Play services is not served as a jar).
 */
package fusedlocation;

import api.ApiClient;
import apiimpl.ApiClientImpl;
import locationapi.LocationListener;
import locationapi.LocationServices;

public final class RemoveUpdatesCall implements Runnable {
    public final ApiClient client;
    public final LocationListener listener;

    public RemoveUpdatesCall(ApiClient client, LocationListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        LocationServices.FUSED_LOCATION_API.removeLocationUpdates(((ApiClientImpl) client).context, listener);
    }
}
