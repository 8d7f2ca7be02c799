/*
 * Drives the place-search screen. start() fills the fragment's widgets from an
 * AutocompleteViewModel, shows either history places or stored results, and subscribes to text
 * changes so each settled query is searched and its results are stored and shown. Picking a result
 * records it in history, looks up its coordinates through HereMapClient, and ends in
 * selectAddress(TripAddress), which subclasses can override. searchSubscription and
 * locationSubscription are shared stream handles, each passed to f0_2.S before it is replaced and
 * in stop(). The view, host and dependencies are all cast to AutocompleteFragment, so each must be
 * one.
 */
package com.zalsalia.rider.autocomplete;

import android.os.Bundle;

import com.zalsalia.rider.autocomplete.history.AutocompleteHistory;
import com.zalsalia.rider.autocomplete.history.HistoryComponentImpl;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.network.HereMapClient;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mvp.BaseDialogView;
import app.util.KeyBuilder;
import app.main.AppServiceLocator;
import rx.android.schedulers.AndroidSchedulers;
import com.google.common.base.Function;
import mappers.TextToStringMapper;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.Scheduler;
import app.scheduler.SchedulerHolder;
import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.LocationTracker;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Responsible for coordinating View and Model pieces of Autocomplete functions.
 */
public class AutocompletePresenter implements BaseDialogView {

  /**
   * Bundle key under which saveState() stores the view model and the constructor reads it back.
   */
  public static final String VIEW_MODEL_KEY =
      KeyBuilder.build(
          AutocompletePresenter.class.getName().toLowerCase(), ".view_model");

  public static final List<AutocompleteListItem> EMPTY_RESULTS = Collections.emptyList();

  public static final List<AutocompleteListItem> LOADING_RESULTS =
      Collections.singletonList(
          AutocompleteListItem.create("", "", "", 7, false));

  public static final Function<AutocompletePlaceBase, AutocompleteListItem>
      PLACE_TO_ITEM_MAPPER =
      new Function<AutocompletePlaceBase, AutocompleteListItem>() {
        @Override
        public AutocompleteListItem apply(AutocompletePlaceBase place) {
          return AutocompleteListItem.parse(
              place.getDescription(), place.getPlaceId(), false);
        }
      };

  /**
   * Type-2 row that showResults() puts fourth among the shortcut rows; AutocompleteItemDecoration
   * gives type-2 rows extra space below.
   */
  public static final AutocompleteListItem NO_RESULTS_ITEM =
      AutocompleteListItem.create("", "", "", 2, false);

  public final ErrorLogger logger;
  public final Scheduler mainThreadScheduler;
  /**
   * Holds SchedulerHolder's computation scheduler, not an I/O scheduler; start() debounces on it
   * and the subclass delays on it.
   */
  public final Scheduler ioScheduler;
  public final DialogHelper dialogHelper;
  public final HereMapClient hereMapClient;
  public final AutocompleteHistory historyRepository;

  public final SavedLocationRepository savedLocationsRepository;
  public final AutocompleteHost fragment;
  public final AutocompleteView view;

  public final LocationTracker rateLimiter;
  /**
   * Survives recreation through saveState(); the constructor reuses a restored instance instead of
   * building a new one.
   */
  public final AutocompleteViewModel viewModel;

  /**
   * Handle for the text-change search stream built in start().
   */
  public Subscription searchSubscription;
  /**
   * Handle for the place-details or reverse-geocode request; AutocompleteCancelListener passes it
   * to f0_2.S when the progress dialog is cancelled.
   */
  public Subscription locationSubscription;

  public AutocompletePresenter(String title, String address, LatLng location,
                               AutocompleteView view,
                               AutocompleteHost fragment,
                               AutocompleteDependencies dependencies,
                               Bundle savedViewState) {
    this.view = view;
    this.fragment = fragment;

    // Throws ClassCastException unless dependencies is an AutocompleteFragment; the dialog helper,
    // the repository and the context all come from it.
    AutocompleteFragment f = (AutocompleteFragment) dependencies;
    this.logger = ErrorLogger.INSTANCE;
    this.mainThreadScheduler = AndroidSchedulers.mainThread();
    this.ioScheduler = SchedulerHolder.getComputationScheduler();
    this.dialogHelper = f.createDialogHelper();
    this.hereMapClient = HereMapClient.getInstance();
    this.historyRepository = ((HistoryComponentImpl) AppServiceLocator.instance.getAutocompleteHistory()).getHistory();
    this.savedLocationsRepository = f.getSavedLocationRepository();
    this.rateLimiter = new LocationTracker(f.getContext(), 100, 120000L, 60000L);

    // With no saved state, or no view model under the key, a new model is built.
    AutocompleteViewModel saved = savedViewState == null ? null :
            savedViewState.getParcelable(VIEW_MODEL_KEY);
    this.viewModel = saved == null ? new AutocompleteViewModel() : saved;
    // Title and location always come from the arguments, even when they overwrite a restored
    // model.
    this.viewModel.title = title;
    this.viewModel.location = location;
    // The query comes from the address argument only on first creation, so text typed before
    // recreation is kept.
    if (savedViewState == null) {
      this.viewModel.query = address;
    }
  }

  /** Persist the ViewModel's state so it can be restored upon return to foreground */
  @Override
  public void saveState(Bundle outState) {
    logger.leaveBreadcrumb("j", "saveState()");
    outState.putParcelable(VIEW_MODEL_KEY, viewModel);
  }

  public void showResults(List<AutocompleteListItem> items) {
    // With the flag off, the list is swapped in with no shortcut rows; with it on, four shortcut
    // rows come before the results.
    if (!viewModel.showResults) {
      AutocompleteAdapter adapter = ((AutocompleteFragment) view).adapter;
      adapter.items = items;
      adapter.notifyDataSetChanged();
    } else {
      // Home, work and the other shortcut rows come before the results
      AutocompleteListItem[] shortcuts = new AutocompleteListItem[4];
      SavedLocation home = savedLocationsRepository.getHomeLocation();
      // Home gets a type-3 row carrying its address only when a saved home exists with a non-empty
      // address, and a type-5 row otherwise; work follows the same rule with types 4 and 6.
      shortcuts[0] = home != null && !home.isAddressEmpty()
          ? AutocompleteListItem.createWithType(home.getAddress(), 3, false)
          : AutocompleteListItem.create("", "", "", 5, false);
      SavedLocation work = savedLocationsRepository.getWorkLocation();
      shortcuts[1] = work != null && !work.isAddressEmpty()
          ? AutocompleteListItem.createWithType(work.getAddress(), 4, false)
          : AutocompleteListItem.create("", "", "", 6, false);
      shortcuts[2] = AutocompleteListItem.create("", "", "", 8, false);
      shortcuts[3] = NO_RESULTS_ITEM;
      Iterable[] iterables = {
          com.google.common.collect.FluentIterable.from(Arrays.asList(shortcuts)).toList(), items};
      // Both parts are checked for null before concatenation, so a null results list throws
      // NullPointerException here.
      for (int i = 0; i < 2; i++) {
        Objects.requireNonNull(iterables[i]);
      }
      // The concatenation is copied into an ImmutableList, which also rejects null rows; with
      // three results the combined list has seven rows, and the results sit at positions 4 to 6.
      com.google.common.collect.ImmutableList combined = com.google.common.collect.FluentIterable.concat(iterables).toList();
      ((AutocompleteFragment) view).setItems(combined);
    }
  }

  /**
   * The base version hands the address straight to the fragment; AutocompleteDebouncedPresenter
   * overrides it, and SelectAddressCallback reaches whichever version the presenter has.
   */
  public void selectAddress(TripAddress address) {
    ((AutocompleteFragment) view).onAddressSelected(address);
  }

  /**
   * A search result picked: its position is looked up, the place goes into the history, and the
   * address is handed on.
   */
  public void selectAddress(String placeId, String address) {
    logger.leaveBreadcrumb("j", "selectAddress(" + address + ")");
    dialogHelper.showProgressDialog(new AutocompleteCancelListener(this));
    f0_2.S(locationSubscription);
    // SaveSearchFunction delays subscribing to the place-details request until the history add
    // completes; the request runs on the I/O scheduler, and SelectAddressCallback receives its
    // result on the main thread.
    locationSubscription = hereMapClient.placeDetails(placeId, address)
        .compose(new SaveSearchFunction(this, address, placeId))
        .subscribeOn(Schedulers.io())
        .observeOn(mainThreadScheduler)
        .subscribe(new SelectAddressCallback(this, address));
  }

  /** The rider's own position, named by its address, is handed on. */
  public void currentLocationPressed() {
    logger.leaveBreadcrumb("j", "currentLocationPressed()");
    final LatLng here = LocationTracker.getLastKnownLatLng(((AutocompleteFragment) view).getContext());
    dialogHelper.showProgressDialog(new CancelDialogListener(this));
    f0_2.S(locationSubscription);
    // The position is read once, before the dialog opens; defer postpones the reverseGeocode call
    // until subscription, so it is made on the I/O scheduler rather than the main thread.
    locationSubscription = Observable.defer(() -> hereMapClient.reverseGeocode(here))
        .subscribeOn(Schedulers.io())
        .observeOn(mainThreadScheduler)
        .subscribe(new LocationSelectSubscriber(this, here));
  }

  public void homePressed() {
    // getHomeLocation() can return null, as the check in showResults() shows, and is passed on as
    // is.
    view.onSavedLocationSelected(savedLocationsRepository.getHomeLocation());
  }

  public void workPressed() {
    view.onSavedLocationSelected(savedLocationsRepository.getWorkLocation());
  }

  public void addHomePressed() {
    view.showEditHomeScreen();
  }

  public void addWorkPressed() {
    view.showEditWorkScreen();
  }

  public void editHomePressed() {
    view.showEditHomeScreen();
  }

  public void editWorkPressed() {
    view.showEditWorkScreen();
  }

  /** Leaves the screen as the system back does. */
  public void backButtonIconPressed() {
    ((AutocompleteFragment) view).requireActivity().onBackPressed();
  }

  /** Empties the query, which brings back the history. */
  public void clearButtonPressed() {
    ((AutocompleteFragment) view).m_searchEditText.setText("");
  }

  @Override
  public void start() {
    logger.leaveBreadcrumb("j", "start()");

    // Connected here and disconnected in stop(), so the two calls stay paired.
    rateLimiter.connect();

    ((AutocompleteFragment) view).m_searchTitleTextView.setText(viewModel.title);

    ((AutocompleteFragment) view).m_searchEditText.setText(
        viewModel.query == null ? "" : viewModel.query);

    ((AutocompleteFragment) view).m_searchEditText.requestFocus();
    ((AutocompleteFragment) view).m_recyclerView.scrollToPosition(0);

    // A null or whitespace-only query counts as empty and shows history; otherwise the results
    // kept from the last search are shown again.
    if ((viewModel.query != null ? viewModel.query : "").trim().isEmpty()) {
      // Loads all the places from the history
      ArrayList autocompletePlaces = Lists.newArrayList(historyRepository.get());
      Function mapper = PLACE_TO_ITEM_MAPPER;

      // The history is first copied into an ArrayList, and Lists.transform gives a lazy view over
      // that copy, so PLACE_TO_ITEM_MAPPER runs each time a row is read.
      showResults(Lists.transform(autocompletePlaces, mapper));
    } else {
      showResults(viewModel.items);
    }

    // Captured once, so every search in this subscription uses the location known when start()
    // ran.
    final LatLng location = viewModel.location;

    f0_2.S(searchSubscription);
    AutocompleteFragment searchFragment = (AutocompleteFragment) fragment;
    // textChanges emits the current text on subscription, so the query set above is searched too.
    // Text moves to the computation scheduler, passes through SearchResultsTransformer and is
    // debounced: typing a, ab, abc less than 250 ms apart yields only abc, after a 250 ms pause.
    // switchMap drops the search still running for older text when newer text arrives, so stale
    // results never reach SearchResultsObserver.
    searchSubscription = RxTextView.textChanges(searchFragment.m_searchEditText)
        .map(new TextToStringMapper(searchFragment))
        .observeOn(ioScheduler)
        .compose(new SearchResultsTransformer(this))
        .debounce(250L, TimeUnit.MILLISECONDS, ioScheduler)
        .observeOn(mainThreadScheduler)
        .switchMap(new SearchQueryFunc(this, location))
        .observeOn(mainThreadScheduler)
        .subscribe(new SearchResultsObserver(this));

    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.properties.put("screen", "autocomplete_screen");
    if (event.name == null) {
      event.name = "autocomplete_screen";
    }
    event.name = "mobile:ux:autocomplete:view:appear";
  }

  @Override
  public void stop() {
    logger.leaveBreadcrumb("j", "stop()");
    // Undoes start(): it releases the rate limiter, hands both stream handles to f0_2.S and then
    // asks dialogHelper to dismiss its dialogs.
    rateLimiter.disconnect();

    f0_2.S(searchSubscription);
    f0_2.S(locationSubscription);

    dialogHelper.dismissAll();
  }

}
