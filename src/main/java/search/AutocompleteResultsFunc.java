/*
 * Maps a places response to autocomplete rows, keeping the order the service returns them in.
 */
package search;

import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.rider.autocomplete.SearchQueryFunc;
import com.zalsalia.rider.models.HereMapsPlaceItem;
import com.zalsalia.rider.models.HereMapsPlaces;
import com.zalsalia.rider.network.HereMapClient;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/** The places found, as search result rows; a place without an address label is left out. */
public class AutocompleteResultsFunc implements Func1<HereMapsPlaces, List<AutocompleteListItem>> {
    public final SearchQueryFunc query;

    public AutocompleteResultsFunc(SearchQueryFunc query) {
        this.query = query;
    }

    @Override
    public List<AutocompleteListItem> call(HereMapsPlaces places) {
        List<AutocompleteListItem> items = new ArrayList<>();
        for (HereMapsPlaceItem place : HereMapClient.getItems(places)) {
            // Skips a place with no address, no label, or a label that is blank after trimming,
            // such as "  ".
            if (place.address != null && place.address.label != null && !place.address.label.trim().isEmpty()) {
                // Each row is parsed from the address label and carries the place's id.
                items.add(AutocompleteListItem.parse(place.address.label, place.placeId, false));
            }
        }
        // A response with no usable places gives an empty list, not null.
        return items;
    }
}
