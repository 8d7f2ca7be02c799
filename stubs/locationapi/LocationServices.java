/*
 * Stand-in for Play services' LocationServices (Play services is not served as a jar): the fused
 * location service, whose connection is there whenever Play services is.
 */
package locationapi;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import apicommon.ClientSettings;
import fusedlocation.FusedLocationApiImpl;

public final class LocationServices {
    public static final Api<Object> API = new Api<>("LocationServices.API", new Api.ClientBuilder<LocationClient, Object>() {
        @Override
        public LocationClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener failedListener) {
            return new LocationClient(connectionCallbacks);
        }
    });

    public static final FusedLocationApiImpl FUSED_LOCATION_API = new FusedLocationApiImpl();

    private LocationServices() {
    }

    /** The connection to the fused location service. */
    public static final class LocationClient implements Api.Client {
        public final ApiClient.ConnectionCallbacks callbacks;

        public LocationClient(ApiClient.ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void connect() {
            callbacks.onConnected(null);
        }

        @Override
        public void disconnect() {
            callbacks.onConnectionSuspended(1);
        }
    }
}
