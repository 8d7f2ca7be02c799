package app.map;

import java.util.List;
import java.util.Map;

/**
 * Removes listed keys from the controller's markers map. A listed key whose value is null fails
 * the filter, so it is skipped and stays in the map.
 */
public class ClearKeyedEntries extends android.support.v4.media.e_2 {
    public final GoogleMapController mapController;
    public final List keys;

    @Override
    public void S(Object obj) {
        nb.a_2 googleMap = (nb.a_2) obj;
        // Iterates over a filtered copy so the markers can be removed from the map while looping.
        for (Map.Entry entry : (com.google.common.collect.s_2<Map.Entry>) com.google.common.collect.m_2
                .c(mapController.markers.entrySet()).b(new EntryKeyFilter(keys)).g()) {
            ((pb.d_2) entry.getValue()).c();
            mapController.markers.remove(entry.getKey());
        }
    }

    public ClearKeyedEntries(GoogleMapController googleMapController, List list) {
        this.mapController = googleMapController;
        this.keys = list;
    }
}
