/*
 * Host operations for saving a picked location and being told how the save went.
 */
package com.zalsalia.rider.autocomplete;

import com.zalsalia.rider.models.SavedLocation;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

public interface SaveHomeCallbacks extends AutocompleteHost {
    Observable<SavedLocation> saveLocation(String address, LatLng location);

    /**
     * The presenter's SavedLocationSubscriber calls this on error with the address it captured.
     */
    void onSaveFailed(String address, Throwable error);

    /**
     * SavedLocationAction calls this after a save succeeds.
     */
    void onLocationSaved(SavedLocation location);
}
