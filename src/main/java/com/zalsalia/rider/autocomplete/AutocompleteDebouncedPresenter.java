/*
 * Presenter variant that saves a picked address as a location instead of handing it on, and shows
 * results without the shortcut rows. SelectAddressCallback reaches its selectAddress(TripAddress)
 * override after a place lookup, so a search result ends up in savedLocationService.saveLocation.
 * The save goes through ExpiredTokenRetry and ErrorFilterOperator, moves to the main thread for
 * SavedLocationAction, then waits 500 ms before SavedLocationSubscriber gets it.
 * searchSubscription2 holds the save and is passed to f0_2.S before each new save and in stop().
 */
package com.zalsalia.rider.autocomplete;

import android.os.Bundle;

import com.zalsalia.rider.models.TripAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.assetpacks.f0_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.Observable;
import app.trip.rx.ErrorFilterOperator;
import app.trip.rx.ExpiredTokenRetry;

public class AutocompleteDebouncedPresenter extends AutocompletePresenter {

  public static final int INITIAL_STATE;

  static {
    INITIAL_STATE = 0;
  }

  /**
   * Also passed to super as the view; showResults() casts it to AutocompleteFragment, so it must
   * be one.
   */
  public final SaveStatusCallbacks searchView;
  /**
   * Also passed to super as the host, which start() casts to AutocompleteFragment.
   */
  public final SaveHomeCallbacks savedLocationService;

  public Subscription searchSubscription2;

  public AutocompleteDebouncedPresenter(String title, String address, LatLng location,
                                        SaveStatusCallbacks searchView,
                                        SaveHomeCallbacks savedLocationService,
                                        AutocompleteDependencies dependencies,
                                        Bundle savedViewState) {
    super(title, address, location, searchView, savedLocationService, dependencies, savedViewState);
    this.searchView = searchView;
    this.savedLocationService = savedLocationService;
  }

  /**
   * Unlike the base version, this replaces the adapter list directly every time, whatever
   * viewModel.showResults holds.
   */
  @Override
  public void showResults(List<AutocompleteListItem> items) {
    AutocompleteAdapter adapter = ((AutocompleteFragment) searchView).adapter;
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void selectAddress(TripAddress address) {
    String description = address.getNameOrEmpty();
    LatLng latLng = address.getLatLng();

    // A save still pending from an earlier pick is handed to f0_2.S before the new one starts.
    f0_2.S(searchSubscription2);

    searchView.showSaving();
    Observable request =
        savedLocationService.saveLocation(description, latLng)
            .compose(new ExpiredTokenRetry<>(this, searchView, logger, mainThreadScheduler));
    ErrorFilterOperator errorFilter =
        new ErrorFilterOperator<>(new SaveLocationErrorHandler(this, description));
    // SavedLocationAction runs on the main thread as soon as the save emits, 500 ms before
    // SavedLocationSubscriber receives the same value.
    Observable saved = request.lift(errorFilter)
        .observeOn(mainThreadScheduler)
        .doOnNext(new SavedLocationAction(this));

    // Delay the saved location by 500 ms before handing it on
    // The delay runs on ioScheduler, so the result is moved back to the main thread before
    // SavedLocationSubscriber sees it.
    searchSubscription2 = saved.delay(500L, TimeUnit.MILLISECONDS, ioScheduler)
        .observeOn(mainThreadScheduler)
        .subscribe(new SavedLocationSubscriber(this, description));
  }

  @Override
  public void stop() {
    // The save handle is released before the base stop() handles the search and location streams.
    f0_2.S(searchSubscription2);

    super.stop();
  }
}
