/*
 * Subscriber for the place-details lookup started by selectAddress(String, String). S takes the
 * LatLng, leaves a breadcrumb with it and passes presenter.selectAddress(TripAddress) a
 * TripAddress built from the chosen address and those coordinates. When the presenter is an
 * AutocompleteDebouncedPresenter, that call runs the subclass override. c closes the progress
 * dialog and shows the no-location alert.
 */
package com.zalsalia.rider.autocomplete;

import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import app.rider.support.Analytics;

/**
 * Executes upon a AutocompleteListItem selection
 */
public class SelectAddressCallback extends android.support.v4.media.e_2 {

  public final String address;
  public final AutocompletePresenter presenter;

  public SelectAddressCallback(AutocompletePresenter presenter, String address) {
    this.presenter = presenter;
    this.address = address;
  }

  @Override
  public void S(Object o) {
    // The cast throws ClassCastException if the stream emits anything but a LatLng.
    LatLng value = (LatLng) o;
    this.presenter.logger.leaveBreadcrumb("j", "Selected address w/ location [" + value + "]");

    Analytics.AnalyticsEvent selectEvent = Analytics.AnalyticsEvent.create();
    selectEvent.name = "mobile:ux:autocomplete:user:select-address";
    selectEvent.addProperty("address", address);
    Analytics analytics = Analytics.INSTANCE;
    Analytics analyticsInstance = Analytics.INSTANCE;

    Analytics.AnalyticsEvent clickEvent = Analytics.AnalyticsEvent.create();
    clickEvent.name = "click_autocomplete_search_result";
    clickEvent.addProperty("address", address);

    this.presenter.selectAddress(
        TripAddress.create(address, "", value, "", ""));
  }

  @Override
  public void c(Throwable ex) {
    ex.getMessage();

    Analytics.AnalyticsEvent failEvent = Analytics.AnalyticsEvent.create();
    failEvent.name = "mobile:ux:autocomplete:user:select-address-failed";
    failEvent.addProperty("address", address);
    Analytics analytics = Analytics.INSTANCE;
    Analytics analyticsInstance = Analytics.INSTANCE;
    // The progress dialog opened by selectAddress(String, String) is closed before the alert
    // appears.
    this.presenter.dialogHelper.dismissProgressDialog();
    this.presenter.dialogHelper.showOkAlert(R.string.error_no_location_information_title,
        R.string.error_no_location_information_msg);
  }
}
