/*
 * Stand-in for Play services' per-service connection callbacks (Play services is not served as a
 * jar): keeps whether its service is connected and why it last failed.
 */
package apiimpl;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.Api;
import api.ApiClient;

public final class ApiCallbacks implements ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener {
    public final Api<?> api;
    public final boolean optional;
    public boolean connected;
    public ConnectionResult failure;

    public ApiCallbacks(Api<?> api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        connected = true;
        failure = null;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connected = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connected = false;
        failure = result;
    }
}
