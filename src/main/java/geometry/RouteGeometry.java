package geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** A route the journey map draws: its points, and whether it is a straight line between two. */
public interface RouteGeometry {
    List<LatLng> getPoints();

    boolean isStraight();

    boolean hasRoute();
}
