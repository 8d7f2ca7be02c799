/*
 * Stand-in for Play services' client connection state (served only as an AAR): the connection
 * hint, the latest result and whether the client is suspended, under one lock; a suspension is
 * passed to the listener.
 */
package apiclient;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.ReentrantLock;

public class ClientState {
    public final ReentrantLock lock = new ReentrantLock();
    public Bundle bundle;
    public ConnectionResult result;
    public ConnectionResult lastResult;
    public boolean suspended;
    public Listener listener;

    /** The latest result becomes the one the next suspension is judged by. */
    public static void update(ClientState state) {
        state.lastResult = state.result;
    }

    public static void suspend(ClientState state, int cause, boolean flag) {
        if (state.listener != null) {
            state.listener.notifySuspended(cause);
        }
    }

    /** Told when the client is suspended. */
    public interface Listener {
        void notifySuspended(int cause);
    }
}
