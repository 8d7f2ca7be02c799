/*
 * Stand-in for Play services' GoogleApiClient implementation (Play services is not served as a
 * jar): connects each service's client at once, on the caller's thread, when Play services is
 * present, and tells the listeners whether that worked.
 */
package apiimpl;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import api.Api;
import api.ApiClient;
import apicommon.ClientSettings;

public final class ApiClientImpl extends ApiClient {
    public final Context context;
    public final Lock lock;
    public final GoogleApiAvailability availability;
    public final List<ApiClient.ConnectionCallbacks> connectionCallbacks;
    public final List<ApiClient.OnConnectionFailedListener> failedListeners;
    public final Map<Object, Api.Client> clients;
    public final List<ApiCallbacks> apiCallbacks;
    public boolean connected;

    /**
     * Only the context, lock, availability, listener lists, clients and per-service callbacks are
     * kept; the looper, settings, sign-in builder, optional map, client id and sign-in mode go
     * unread, while Play services' client runs its work on the looper.
     */
    public ApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings settings, GoogleApiAvailability availability,
            Api.ClientBuilder<?, ?> signInClientBuilder, Map<Api, Boolean> isOptional,
            List<ApiClient.ConnectionCallbacks> connectionCallbacks, List<ApiClient.OnConnectionFailedListener> failedListeners,
            Map<Object, Api.Client> clients, int clientId, int signInMode, List<ApiCallbacks> apiCallbacks) {
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
        this.clients = clients;
        this.apiCallbacks = apiCallbacks;
    }

    /** 1 when a client needs the user signed in, 3 when none does. */
    public static int selectSignInMode(Collection<Api.Client> clients, boolean hasSignInApi) {
        for (Api.Client client : clients) {
            if (client.requiresSignIn()) {
                return 1;
            }
        }
        return 3;
    }

    /**
     * Play services' connect returns at once and reports to the callbacks later.
     */
    @Override
    public void connect() {
        ConnectionResult failure = null;
        lock.lock();
        try {
            int status = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (status != ConnectionResult.SUCCESS) {
                failure = new ConnectionResult(status);
            } else {
                for (Api.Client client : clients.values()) {
                    client.connect();
                }
                for (ApiCallbacks callbacks : apiCallbacks) {
                    if (!callbacks.connected && !callbacks.optional) {
                        failure = callbacks.failure != null ? callbacks.failure : new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
                        break;
                    }
                }
            }
            connected = failure == null;
        } finally {
            lock.unlock();
        }
        if (failure == null) {
            for (ApiClient.ConnectionCallbacks callbacks : connectionCallbacks) {
                callbacks.onConnected(null);
            }
        } else {
            for (ApiClient.OnConnectionFailedListener listener : failedListeners) {
                listener.onConnectionFailed(failure);
            }
        }
    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            for (Api.Client client : clients.values()) {
                client.disconnect();
            }
            connected = false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        // Never true here, as connect finishes before it returns; Play services' client reports
        // true while a connection is under way.
        return false;
    }

    /** Runs the call now; a call made while disconnected is dropped, as the services are not there. */
    @Override
    public void execute(Runnable call) {
        if (connected) {
            call.run();
        }
    }
}
