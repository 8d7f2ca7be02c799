package app.map;

import java.util.Iterator;

public class ClearMarkers extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public ClearMarkers(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        nb.a_2 googleMap = (nb.a_2) obj;
        Iterator<pb.d_2> it = map.markers.values().iterator();
        while (it.hasNext()) {
            pb.d_2 marker = it.next();
            if (marker != null) {
                marker.c();
            }
            // Removing through the iterator avoids ConcurrentModificationException. Null values
            // are removed without any further call.
            it.remove();
        }
    }
}
