/*
 * Stand-in for Play services' Api (Play services is not served as a jar): one service the client
 * connects to, with the builder that makes its connection.
 */
package api;

import android.content.Context;
import android.os.Looper;

import apicommon.ClientSettings;

public final class Api<O> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final Object clientKey = new Object();

    public Api(String name, ClientBuilder<?, O> clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    /** A connection to one service. */
    public interface Client {
        boolean requiresSignIn();

        void connect();

        void disconnect();
    }

    /** Makes a service's connection, which reports to the callbacks given. */
    public abstract static class ClientBuilder<C extends Client, O> {
        public abstract C buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener failedListener);
    }
}
