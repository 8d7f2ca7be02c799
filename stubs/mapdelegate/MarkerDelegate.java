/*
 * Stand-in for Google Maps' marker delegate (Play services maps is not served as a jar; the map is
 * a renderer, not rebuilt): a marker's state as the app sets it.
 */
package mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dynamic.WrappedObject;
import maps.MapDelegate;

public class MarkerDelegate extends ShapeDelegate {
    public LatLng position;
    public String title;
    public String snippet;
    public float alpha;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean flat;
    public Object icon;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public WrappedObject tag;
    public boolean infoWindowShown;

    public MarkerDelegate(MapDelegate map, MarkerOptions options) {
        super(map);
        position = options.c;
        title = options.d;
        snippet = options.q;
        icon = options.x;
        anchorU = options.y;
        anchorV = options.E1;
        draggable = options.F1;
        visible = options.G1;
        flat = options.H1;
        rotation = options.I1;
        infoWindowAnchorU = options.J1;
        infoWindowAnchorV = options.K1;
        alpha = options.L1;
        zIndex = options.M1;
    }

    /**
     * This never throws RemoteException, unlike a Binder call to the real delegate. It only keeps
     * the position, so getPosition returns exactly what was last set.
     */
    public void setPosition(LatLng position) throws RemoteException {
        this.position = position;
    }

    public LatLng getPosition() throws RemoteException {
        return position;
    }

    public void setTitle(String title) throws RemoteException {
        this.title = title;
    }

    public String getTitle() throws RemoteException {
        return title;
    }

    public void setSnippet(String snippet) throws RemoteException {
        this.snippet = snippet;
    }

    public void setAlpha(float alpha) throws RemoteException {
        this.alpha = alpha;
    }

    public void setAnchor(float u, float v) throws RemoteException {
        anchorU = u;
        anchorV = v;
    }

    public void setDraggable(boolean draggable) throws RemoteException {
        this.draggable = draggable;
    }

    public void setFlat(boolean flat) throws RemoteException {
        this.flat = flat;
    }

    /** The icon the app hands over: a wrapped bitmap descriptor, or none. */
    public void setIcon(WrappedObject icon) throws RemoteException {
        // The stub keeps the unwrapped bitmap descriptor rather than passing it to a renderer. A
        // null wrapper clears the icon.
        this.icon = icon == null ? null : icon.unwrap();
    }

    public void setRotation(float rotation) throws RemoteException {
        this.rotation = rotation;
    }

    public void setInfoWindowAnchor(float u, float v) throws RemoteException {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    public void setTag(WrappedObject tag) throws RemoteException {
        this.tag = tag;
    }

    /**
     * Only a flag is set here. No info window view is built, and the infoViewAdapter is never
     * asked for one, as the real map would do.
     */
    public void showInfoWindow() throws RemoteException {
        infoWindowShown = true;
    }

    public void hideInfoWindow() throws RemoteException {
        infoWindowShown = false;
    }
}
