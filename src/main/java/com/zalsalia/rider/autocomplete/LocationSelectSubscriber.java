/*
 * Turns an address lookup for a picked map point into a trip address selection. On failure it
 * closes the progress dialog and shows an alert instead.
 */
package com.zalsalia.rider.autocomplete;

import android.support.v4.media.Subscriber;

import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

public class LocationSelectSubscriber extends Subscriber<String> {
    public final AutocompletePresenter presenter;
    /**
     * Coordinates captured when the lookup starts, because the emitted value is only the address
     * string.
     */
    public final LatLng location;

    public LocationSelectSubscriber(AutocompletePresenter presenter, LatLng location) {
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public void onNext(String address) {
        presenter.logger.leaveBreadcrumb("j", "Selected location w/ address [" + address + "]");
        // Only the address and coordinates are known, so the other TripAddress fields are passed
        // as empty strings.
        presenter.selectAddress(TripAddress.create(address, "", location, "", ""));
    }

    @Override
    public void onError(Throwable e) {
        // The progress dialog is dismissed before the alert so the alert is not left under it.
        presenter.dialogHelper.dismissProgressDialog();
        presenter.dialogHelper.showOkAlert(R.string.error_no_location_information_title, R.string.error_no_location_information_msg);
    }
}
