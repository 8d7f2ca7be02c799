package app.map;

import android.os.RemoteException;

import java.util.Iterator;

public class ClearPolylines extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public ClearPolylines(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        nb.a_2 googleMap = (nb.a_2) obj;
        Iterator<pb.f_2> it = map.polylines.values().iterator();
        while (it.hasNext()) {
            pb.f_2 polyline = it.next();
            if (polyline != null) {
                try {
                    // A RemoteException stops the loop. Entries already handled are gone from the
                    // map, while the failing one and the rest stay.
                    polyline.a.r();
                } catch (RemoteException remoteException) {
                    throw new pb.g_2(remoteException);
                }
            }
            it.remove();
        }
    }
}
