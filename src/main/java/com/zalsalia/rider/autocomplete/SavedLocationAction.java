/*
 * Runs when a location save succeeds: it tells the host, then updates the screen.
 */
package com.zalsalia.rider.autocomplete;

import com.zalsalia.rider.models.SavedLocation;

import rx.functions.Action1;

public class SavedLocationAction implements Action1<SavedLocation> {
    public final AutocompleteDebouncedPresenter presenter;

    public SavedLocationAction(AutocompleteDebouncedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SavedLocation location) {
        presenter.logger.leaveBreadcrumb("b0", "Saved location [" + location + "]");
        // The service is told before the UI changes.
        presenter.savedLocationService.onLocationSaved(location);
        // The progress dialog closes before the saved confirmation appears.
        presenter.dialogHelper.dismissProgressDialog();
        presenter.searchView.showSaved();
    }
}
