/*
 * Removes from the map every marker whose key is in keys and whose stored value is non-null, and
 * drops those entries from the controller's markers map. Keys in the list that match no marker, or
 * that match a null value, are left alone.
 */
package app.map;

import java.util.List;
import java.util.Map;

public class ClearKeyedEntries extends android.support.v4.media.e_2 {
    public final GoogleMapController mapController;
    public final List keys;

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        // Iterates over a filtered copy so the markers can be removed from the map while looping.
        for (Map.Entry entry : (com.google.common.collect.ImmutableList<Map.Entry>) com.google.common.collect.FluentIterable
                .from(mapController.markers.entrySet()).filter(new EntryKeyFilter(keys)).toList()) {
            ((mapmodel.MapMarker) entry.getValue()).remove();
            mapController.markers.remove(entry.getKey());
        }
    }

    public ClearKeyedEntries(GoogleMapController googleMapController, List list) {
        this.mapController = googleMapController;
        this.keys = list;
    }
}
