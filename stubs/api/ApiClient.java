/*
 * Stand-in for Play services' GoogleApiClient (Play services is not served as a jar): connects the
 * services it was built with and runs calls against them.
 */
package api;

import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ApiClient {
    /** Every client built in the process. */
    public static final Set<ApiClient> ALL_CLIENTS = Collections.newSetFromMap(new WeakHashMap<>());

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    /** Runs a call against the connected services. */
    public abstract void execute(Runnable call);

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
