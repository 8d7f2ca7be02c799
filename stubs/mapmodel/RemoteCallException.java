/*
 * Stand-in for Google Maps' RuntimeRemoteException (Play services maps is not served as a jar): a
 * failed call to the map, unchecked.
 */
package mapmodel;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
