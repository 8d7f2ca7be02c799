/*
 * Sets up autocomplete screens that edit a saved location. The presenter is built from the
 * fragment arguments. The starting query and map position come from the subclass's saved location
 * when there is one, and from the arguments otherwise. Subclasses pick the saved location and
 * react to save events, and they can call the shared helper that fills an analytics event for a
 * failed save.
 */
package com.zalsalia.rider.autocomplete;

import android.os.Bundle;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import app.rider.support.Analytics;
import app.rider.support.LocationTracker;

public abstract class BaseAutocompleteFragment extends AutocompleteFragment implements SaveStatusCallbacks, SaveHomeCallbacks {
    @Override
    public AutocompletePresenter createPresenter(final Bundle savedInstanceState) {
        final String title = getString(R.string.autocomplete_default_title);
        // Uses the default title string when the arguments hold no searchTitleExtra entry.
        final String searchTitle = getArguments().getString(searchTitleExtra, title);
        return new AutocompleteDebouncedPresenter(searchTitle, getSearchQueryArgument(), getLocationArgument(), this, this, this, savedInstanceState);
    }

    public abstract SavedLocation getSavedLocation();

    @Override
    public LatLng getLocationArgument() {
        final SavedLocation savedLocation = getSavedLocation();
        final LatLng argumentLocation = savedLocation == null ? super.getLocationArgument() : savedLocation.getLatLng();
        // Order of preference is the saved location's coordinates, then the superclass argument,
        // then the last known device position. A saved location whose getLatLng is null also ends
        // at the last known position.
        return (argumentLocation == null) ? LocationTracker.getLastKnownLatLng(getContext()) : argumentLocation;
    }

    @Override
    public String getSearchQueryArgument() {
        final SavedLocation savedLocation = getSavedLocation();

        // A saved location's address wins over the searchQueryExtra argument. With neither, the
        // query is empty, so the search starts blank.
        return savedLocation == null ? getArguments().getString(searchQueryExtra, "") : savedLocation.getAddress();
    }

    public void logSaveFailure(String eventName, String address, Throwable error) {
        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name = eventName;
        event.addProperty("attr_location_name", address);
        // error must be non-null here, since its class name is read directly.
        event.addProperty("context", error.getClass().getSimpleName());
        event.addProperty("error", error.getMessage());
    }
}
