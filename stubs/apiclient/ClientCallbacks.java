/*
 * Stand-in for Play services' client connection callbacks (served only as an AAR): told when a
 * client connects, is suspended or fails to connect.
 */
package apiclient;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ClientCallbacks {
    void onConnected(Bundle bundle);

    void onSuspended(int cause, boolean flag);

    void onFailed(ConnectionResult connectionResult);
}
