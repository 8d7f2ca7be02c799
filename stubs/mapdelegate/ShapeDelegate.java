/*
 * Stand-in for the shared part of Google Maps' shape delegates (Play services maps is not served as
 * a jar; the map is a renderer, not rebuilt): a shape the map keeps until it is removed.
 */
package mapdelegate;

import android.os.RemoteException;

import maps.MapDelegate;

public abstract class ShapeDelegate {
    public final MapDelegate map;
    public boolean visible = true;
    public float zIndex;
    public boolean clickable;

    protected ShapeDelegate(MapDelegate map) {
        this.map = map;
    }

    public void setVisible(boolean visible) throws RemoteException {
        this.visible = visible;
    }

    public void setZIndex(float zIndex) throws RemoteException {
        this.zIndex = zIndex;
    }

    public void setClickable(boolean clickable) throws RemoteException {
        this.clickable = clickable;
    }

    /** Takes the shape off the map. */
    public void remove() throws RemoteException {
        map.shapes.remove(this);
    }
}
