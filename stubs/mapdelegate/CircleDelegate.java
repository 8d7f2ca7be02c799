/*
 * Stand-in for Google Maps' circle delegate (Play services maps is not served as a jar; the map is
 * a renderer, not rebuilt): a circle's state as the app sets it.
 */
package mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import maps.MapDelegate;

public class CircleDelegate extends ShapeDelegate {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public List<PatternItem> strokePattern;

    public CircleDelegate(MapDelegate map, CircleOptions options) {
        super(map);
        center = options.c;
        radius = options.d;
        strokeWidth = options.q;
        strokeColor = options.x;
        fillColor = options.y;
        zIndex = options.E1;
        visible = options.F1;
        clickable = options.G1;
        strokePattern = options.H1;
    }

    /**
     * Like the real Binder-backed delegate, this declares RemoteException, but here it never
     * throws and only keeps the new value for the map to read back; no circle is redrawn.
     */
    public void setCenter(LatLng center) throws RemoteException {
        this.center = center;
    }

    public void setRadius(double radius) throws RemoteException {
        this.radius = radius;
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

    public void setStrokePattern(List<PatternItem> pattern) throws RemoteException {
        strokePattern = pattern;
    }
}
