/*
 * Stand-in for Play services' sign-in client (sign-in is not rebuilt): it never signs anyone in and
 * fails every connection.
 */
package signinclient;

import com.google.android.gms.common.ConnectionResult;

import api.Api;
import api.ApiClient;

public final class SignInClient implements Api.Client {
    /** Play services' status for a sign-in that is required and not done. */
    public static final int SIGN_IN_REQUIRED = 4;

    public final ApiClient.OnConnectionFailedListener failedListener;

    public SignInClient(ApiClient.OnConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    @Override
    public boolean requiresSignIn() {
        return true;
    }

    @Override
    public void connect() {
        failedListener.onConnectionFailed(new ConnectionResult(SIGN_IN_REQUIRED));
    }

    @Override
    public void disconnect() {
    }
}
