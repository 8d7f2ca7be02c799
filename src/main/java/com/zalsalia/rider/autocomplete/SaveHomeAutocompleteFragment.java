/*
 * Autocomplete screen for the home location. It seeds its search from the stored home entry, shows
 * saving progress, a confirmation snackbar and errors, and builds analytics events for successful
 * and failed home saves.
 */
package com.zalsalia.rider.autocomplete;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import app.rider.support.Analytics;

public class SaveHomeAutocompleteFragment extends BaseAutocompleteFragment {
    @Override
    public void showSaving() {
        themedContext.showLoadingRes(R.string.autocomplete_saving_location_msg);
    }

    @Override
    public Observable<SavedLocation> saveLocation(String address, LatLng latLng) {
        return Observable.empty();
    }

    @Override
    public SavedLocation getSavedLocation() {
        // BaseAutocompleteFragment reads this to prefill the query and map position with the
        // current home address.
        return getSavedLocationRepository().getHomeLocation();
    }

    @Override
    public void showSaved() {
        themedContext.showSnackbar(m_container, R.string.autocomplete_home_location_saved, -1);
    }

    @Override
    public void onSaveFailed(String address, Throwable error) {
        // The base helper adds the address and the error's class and message to this event.
        logSaveFailure("mobile:ux:autocomplete:user:save-home-failed", address, error);
    }

    @Override
    public void showError(Throwable error) {
        themedContext.showThrowableError(error, R.string.oops_something_went_wrong, null);
    }

    @Override
    public void onLocationSaved(SavedLocation location) {
        final String address = location.getAddress();
        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name = "mobile:ux:autocomplete:user:save-home";
        event.addProperty("attr_location_name", address);
    }
}
