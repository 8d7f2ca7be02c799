/*
 * Stand-in for Google Maps' polygon delegate (Play services maps is not served as a jar; the map is
 * a renderer, not rebuilt): an area's state as the app sets it.
 */
package mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import maps.MapDelegate;

public class PolygonDelegate extends ShapeDelegate {
    public List<LatLng> points;
    public List<List<LatLng>> holes;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public boolean geodesic;

    public PolygonDelegate(MapDelegate map, PolygonOptions options) {
        super(map);
        points = new ArrayList<>(options.c);
        holes = new ArrayList<>(options.d);
        strokeWidth = options.q;
        strokeColor = options.x;
        fillColor = options.y;
        zIndex = options.E1;
        visible = options.F1;
        geodesic = options.G1;
        clickable = options.H1;
    }

    /**
     * The points are copied into a new list and no RemoteException is ever thrown, unlike the real
     * Binder-backed delegate. Nothing is redrawn.
     */
    public void setPoints(List<LatLng> points) throws RemoteException {
        this.points = new ArrayList<>(points);
    }

    public void setHoles(List<List<LatLng>> holes) throws RemoteException {
        this.holes = new ArrayList<>(holes);
    }

    public void setStrokeWidth(float width) throws RemoteException {
        strokeWidth = width;
    }

    public void setStrokeColor(int color) throws RemoteException {
        strokeColor = color;
    }

    public void setFillColor(int color) throws RemoteException {
        fillColor = color;
    }

    public void setGeodesic(boolean geodesic) throws RemoteException {
        this.geodesic = geodesic;
    }
}
