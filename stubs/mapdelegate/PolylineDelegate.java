/*
 * Stand-in for Google Maps' polyline delegate (Play services maps is not served as a jar; the map
 * is a renderer, not rebuilt): a line's state as the app sets it.
 */
package mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import maps.MapDelegate;

public class PolylineDelegate extends ShapeDelegate {
    public List<LatLng> points;
    public int color;
    public float width;
    public boolean geodesic;
    public List<PatternItem> pattern;
    public int jointType;
    public Cap startCap;
    public Cap endCap;

    public PolylineDelegate(MapDelegate map, PolylineOptions options) {
        super(map);
        points = new ArrayList<>(options.c);
        width = options.d;
        color = options.q;
        zIndex = options.x;
        visible = options.y;
        geodesic = options.E1;
        clickable = options.F1;
        startCap = options.G1;
        endCap = options.H1;
        jointType = options.I1;
        pattern = options.J1;
    }

    /**
     * The points are copied into a new list and kept for the map to read back. This never throws
     * RemoteException and redraws nothing, unlike the real Binder-backed delegate.
     */
    public void setPoints(List<LatLng> points) throws RemoteException {
        this.points = new ArrayList<>(points);
    }

    public void setColor(int color) throws RemoteException {
        this.color = color;
    }

    public void setWidth(float width) throws RemoteException {
        this.width = width;
    }

    public void setGeodesic(boolean geodesic) throws RemoteException {
        this.geodesic = geodesic;
    }

    public void setPattern(List<PatternItem> pattern) throws RemoteException {
        this.pattern = pattern;
    }

    public void setJointType(int jointType) throws RemoteException {
        this.jointType = jointType;
    }

    public void setStartCap(Cap cap) throws RemoteException {
        startCap = cap;
    }

    public void setEndCap(Cap cap) throws RemoteException {
        endCap = cap;
    }
}
