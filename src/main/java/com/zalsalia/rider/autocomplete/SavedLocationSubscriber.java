/*
 * Handles the result stream of a saved location request. A result is forwarded to the fragment as
 * a selected saved location. An error is reported with the address, closes the progress dialog and
 * is shown.
 */
package com.zalsalia.rider.autocomplete;

import android.support.v4.media.Subscriber;

import com.zalsalia.rider.models.SavedLocation;

public class SavedLocationSubscriber extends Subscriber<SavedLocation> {
    public final AutocompleteDebouncedPresenter presenter;
    /**
     * Captured at creation because the error alone does not carry the address the failure report
     * needs.
     */
    public final String address;

    public SavedLocationSubscriber(AutocompleteDebouncedPresenter presenter, String address) {
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public void onNext(SavedLocation location) {
        ((AutocompleteFragment) presenter.searchView).onSavedLocationSelected(location);
    }

    @Override
    public void onError(final Throwable e) {
        presenter.savedLocationService.onSaveFailed(address, e);
        presenter.dialogHelper.dismissProgressDialog();
        presenter.searchView.showError(e);
    }
}
