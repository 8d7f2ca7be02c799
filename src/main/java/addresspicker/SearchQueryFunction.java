/*
 * Maps each search query to an Observable of picker states, after first updating the view for
 * empty or non-empty text. With useRemote, empty text yields grouped saved locations, and other
 * text yields saved-location matches followed by autosuggest results. Without useRemote, only
 * autosuggest results are returned.
 */
package addresspicker;

import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

import rx.Observable;

public final class SearchQueryFunction implements Func1 {
    public final AddressPickerPresenter owner;
    public final boolean useRemote;
    public final LatLng location;
    public SearchQueryFunction(AddressPickerPresenter addressPickerPresenter, boolean useRemote, LatLng location) {
        this.owner = addressPickerPresenter;
        this.useRemote = useRemote;
        this.location = location;
    }
    @Override
    public final Object call(Object obj) {
        String query = (String) obj;
        if (query.length() == 0) {
            owner.view.clearSearchResults();
        } else {
            owner.view.showSavedLocationsEmpty();
        }
        Observable results;
        if (useRemote) {
            if (query.length() == 0) {
                results = owner.getSavedLocationRepository().observeByName(query).map(new SearchResultsCallback(owner)::apply);
            } else {
                SearchState state = owner.searchState;
                // Clears the stored query and results before a new non-empty search starts.
                state.query = null;
                state.results = null;
                // concat subscribes to autosuggest only after the saved-location stream completes,
                // so saved matches are emitted first.
                results = Observable.concat(owner.getSavedLocationRepository().observeByName(query).map(new SavedLocationMapper(owner)::apply),
                        owner.autoSuggest(query, location));
            }
        } else {
            results = owner.autoSuggest(query, location);
        }
        return results;
    }
}
