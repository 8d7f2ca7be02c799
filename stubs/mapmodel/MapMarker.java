/*
 * Stand-in for Google Maps' Marker (Play services maps is not served as a jar): the app's handle on
 * a marker of the map.
 */
package mapmodel;

import android.os.RemoteException;

import mapdelegate.MarkerDelegate;

public final class MapMarker {
    public final MarkerDelegate delegate;

    public MapMarker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public String getTitle() {
        try {
            return delegate.getTitle();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /** The data the app tagged the marker with, or null. */
    public Object getTag() {
        return delegate.tag == null ? null : delegate.tag.unwrap();
    }

    public void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
