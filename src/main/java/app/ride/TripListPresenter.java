/*
 * Drives the trip booking screen. start() fills the view and map from the BookingViewModel, picks
 * a payment method, draws markers and walking routes, and resumes any booking already made or
 * requested; stop() ends all five subscriptions and every dialog. showPaymentMethodList() posts a
 * new service request, or restores an assigned one. Both paths run through fetchJourney() and end
 * in onBookSucceeded() or onBookFailed(). Payment choices persist in AppPreferences as a
 * per-method boolean flag and a Gson "primary_payment" string, which loadPaymentMethod() reads
 * back.
 */
package app.ride;

import app.time.ZonedTime;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.text.TextUtils;

import com.zalsalia.rider.models.BookingStage;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.OfferingPrice;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.PaymentSelection;
import com.zalsalia.rider.models.RideDetails;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.network.ServiceRequestsPayload;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.gson.Gson;

import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.map.MarkerInfoWindowAdapter;
import app.map.PolylineOptionsApplier;
import app.map.RemoveCircle;
import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.DateRangeUtils;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.ListenerRegistry;
import app.rider.support.TripTimeFormatter;
import app.routes.TripRouteBase;
import app.trip.rx.ErrorFilterOperator;
import app.trip.rx.ExpiredTokenRetry;

import rx.Subscription;
import rx.Scheduler;
import rx.Single;

import errors.NetworkException;
import errors.FragmentStateException;

import rx.functions.Func1;


import mapping.DialogManager;
import mapping.RouteSelection;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Controller for trip page.
 *
 * <p>Responsible for displaying pickup and dropoff locations, fare details, current payment
 * method and trip duration, and for booking the trip.
 *
 */
public class TripListPresenter implements PaymentMethodView {

  /**
   * Both shared errors are produced by fetchJourney(). Because both are FragmentStateException,
   * onBookFailed() clears the stored journey and request for either one.
   */
  public static final FragmentStateException noJourneyError = new FragmentStateException(
      "Completed booking has no journey information");
  public static final FragmentStateException bookingFailedError = new FragmentStateException(
      "Booking has failed");

  public final BookingViewModel viewModel;
  public final JourneyPresenterView view;
  public final ListenerRegistry eventBus;
  public final TripTimeFormatter defaultMode;
  public final MapEventListener mapPresenter;
  public final JourneyMapDataSource service;
  public final DialogHelper dialogs;
  public final ErrorLogger analytics;
  public final JourneyView host;
  public final Scheduler viewScheduler;
  public final Scheduler computationScheduler;
  /**
   * Each field holds the current Rx chain of one kind. Before a new chain is stored, the old value
   * is passed to f0_2.S, and stop() passes all five.
   */
  public Subscription bookSubscription;
  public Subscription restoreSubscription;
  public Subscription cameraSubscription;
  public Subscription routeSubscription;
  public Subscription polylineSubscription;

  public TripListPresenter(JourneyPresenterView view, JourneyView host,
      JourneyMapDataSource service) {
    this.view = view;
    this.host = host;
    this.service = service;
    // All collaborators except view and service come from host, so host must be fully set up
    // before the presenter is built.
    analytics = host.getLogger();

    viewScheduler = host.getViewScheduler();
    computationScheduler = host.getComputationScheduler();
    dialogs = host.createDialogHelper();
    eventBus = host.getNavigator();
    defaultMode = host.getLocationProvider();
    mapPresenter = host.getMapController();
    // viewModel must be assigned before the event below, because newAnalyticsEvent() reads the
    // offering and both addresses from it.
    viewModel = host.getViewModel();

    /*
     * Trip view analytics event
     */
    newAnalyticsEvent().name = "trip_view";
  }
  /**
   * Only leaves a breadcrumb; nothing goes into outState. A recreated screen depends on
   * viewModel.journey and the assigned request that start() checks.
   */
  @Override
  public void saveState(Bundle outState) {
    analytics.leaveBreadcrumb("l", "saveState()");
  }

  /**
   * Gets called when user book a trip and the trip has successfully been booked as {@link
   * Journey}.
   *
   * @param journey returned journey details from calling API.
   */
  public static void onBookSucceeded(TripListPresenter presenter, Journey journey) {
    // Stored first so that a later start() sees viewModel.journey set and shows the booked state
    // instead of offering to book again.
    presenter.viewModel.journey = journey;

    final String price = presenter.viewModel.priceText();

    presenter.newAnalyticsEvent().name = "mobile:ux:trip-list:book-success";
    // Throws if the price text is not a number
    Double.valueOf(price).doubleValue();

    ErrorLogger.INSTANCE.leaveBreadcrumb(Analytics.bookingsKey, "incrementNumBookings()");

    // Closes the loading dialog opened by showPaymentMethodList() or retryRestoreBooking() before
    // the journey view is shown.
    presenter.dialogs.dismissProgressDialog();
    presenter.showBookingSuccess(presenter.viewModel.journey);
  }

  /**
   * Shares one failure path between the create chain and the restore chain. Network errors lead to
   * a restore or a not-connected dialog; every other error re-enables cancel and shows a generic
   * error.
   */
  public static void onBookFailed(TripListPresenter presenter, Throwable throwable) {
    // Report book failed to analytics
    Analytics.AnalyticsEvent analyticsEvent = presenter.newAnalyticsEvent();
    analyticsEvent.name = "mobile:ux:trip-list:book-failure";
    analyticsEvent.addProperty("error", throwable.getMessage());
    analyticsEvent.addProperty("context", throwable.getClass().getSimpleName());

    presenter.dialogs.dismissProgressDialog();

    // A network failure may come after the server has already created the request. If a request is
    // assigned, it is restored rather than created again.
    if (throwable instanceof NetworkException) {
      presenter.analytics.leaveBreadcrumb("l", "handleConnectionFailedBookingError()");

      /*
       * Report connect retry dialog is displayed
       */
      presenter.newAnalyticsEvent().name = "mobile:ux:trip-list:booking-error-network-dialog";

      /*
       * Restore request in case the booking was already placed.
       */
      if (presenter.viewModel.hasAssignedRequest()) {
        presenter.retryRestoreBooking();
      } else {
        // Let user cancel
        presenter.view.setCancelEnabled(true);
        // A null action means the dialog offers no retry; the user books again by tapping confirm.
        presenter.dialogs.showNotConnectedDialog(null);
      }
    } else {
      /*
       * Trip booking failed. Reset journey details letting user retry.
       */
      if (throwable instanceof FragmentStateException) {
        // Covers noJourneyError and bookingFailedError. Clearing request drops the link that
        // restoreBooking() would fetch from. Other errors keep the request, so a later confirm tap
        // may restore instead of creating.
        presenter.viewModel.journey = null;
        presenter.viewModel.request = null;
      }

      /*
       * Report generic error message is displayed
       */
      presenter.newAnalyticsEvent().name = "mobile:ux:trip-list:booking-error-dialog";

      presenter.view.setCancelEnabled(true);
      presenter.dialogs.showThrowableError(throwable,
          R.string.oops_something_went_wrong,
          null);
    }
  }

  /**
   * This is the confirm-booking entry point. Validation and the connection check come first; then
   * the booking is either restored or created, and its result arrives in BookTripCallback.
   */
  @Override
  public void showPaymentMethodList() {
    final CreditCard creditCard = viewModel.creditCard;
    final PaymentMethod paymentMethod = viewModel.paymentMethod;
    // A missing payment choice, or a card choice with no stored card, stops here with an alert.
    // Nothing is booked and cancel stays as it was.
    final boolean ccRequiredError = paymentMethod == null || (creditCard == null
        && paymentMethod == PaymentMethod.CARD);
    if (ccRequiredError) {
      dialogs.showOkAlert(R.string.error_text, R.string.payment_option_required);
      newAnalyticsEvent().name = "mobile:ux:trip-list:credit-card-popup";
    } else {
      // When the check fails, only the dialog is shown. Cancel is left as it was and no request is
      // sent.
      if (!service.isLocationEnabled()) {
        dialogs.showNotConnectedDialog(null);
      } else {
        // The loading dialog stays open until onBookSucceeded() or onBookFailed() dismisses it.
        dialogs.showLoadingRes(R.string.booking_pass_loading_msg);

        /*
         * Disable cancel while booking is in process
         */
        view.setCancelEnabled(false);

        /*
         * Make a request to start booking trip process.
         */
        if (viewModel.hasAssignedRequest()) {
          // Restore booking from retrieving service request
          restoreBooking();
        } else {
          // Request booking of the trip.
          analytics.leaveBreadcrumb("l", "bookTrip()");

          f0_2.S(bookSubscription);
          newAnalyticsEvent().name = "mobile:ux:trip-list:confirm-booking-tapped";
          // booking with a create service request link
          ServiceRequestsPayload payload = ServiceRequestsPayload
              .create(viewModel.offeringTimestamp(), viewModel.passengers(),
                  viewModel.searches.getMobilitySupport(),
                  viewModel.paymentMethod.toString().toLowerCase(Locale.US),
                  viewModel.dropAddress(), viewModel.pickupAddress(),
                  viewModel.label);
          // The create call posts to the link in the selected offering's meta.
          // ServiceRequestMapper then stores the request and fetches its journey.
          // ExpiredTokenRetry is composed after the flatMap, so it wraps both the create call and
          // the journey fetch.
          Single<Journey> createServiceRequest = service
              .createServiceRequest(viewModel.selectedOffering.getMeta().getCreateServiceRequest(),
                  payload).toSingle()
              .flatMap(new ServiceRequestMapper(this))
              .toObservable().compose(new ExpiredTokenRetry<>(this, view, host)).toSingle();
          createServiceRequest = createServiceRequest
              .lift(new ErrorFilterOperator<>(new BookTripErrorAction(this)));

          // The Single emits once, either to S with the Journey or to c with the error.
          bookSubscription = createServiceRequest.subscribe(new BookTripCallback(this));
        }
      }

      // Logged for every call that passes the payment check, including calls stopped by the
      // connection check.
      newAnalyticsEvent().name = "mobile:ux:trip-list:reserve-seat-tapped";
    }
  }

  /**
   * Builds one selection per non-null method, keeping the input order. A CARD entry is labelled
   * with the stored card's last four digits, or "" when there is no card or the digits are empty.
   * For example, [CASH, null, CARD] with lastFour "1234" gives two selections, and the card one is
   * labelled "1234".
   */
  public final List<PaymentSelection> buildPaymentOptions(List<PaymentMethod> paymentMethods) {
    List<PaymentSelection> paymentSelections = new ArrayList<>();
    for (PaymentMethod paymentMethod : paymentMethods) {
      if (paymentMethod == null) {
        continue;
      }

      PaymentSelection selection = new PaymentSelection(paymentMethod);
      if (paymentMethod.equals(PaymentMethod.CARD)) {
        String label = "";
        CreditCard creditCard = viewModel.creditCard;
        if (creditCard != null && !TextUtils.isEmpty(creditCard.lastFour)) {
          label = creditCard.lastFour;
        }
        selection.label = label;
      }

      paymentSelections.add(selection);
    }

    return paymentSelections;
  }

  /**
   * payment must be non-null, because both toString() and the switch dereference it. The flag read
   * here is the one showPaymentMethodSelected() sets under payment.toString().
   */
  @Override
  public void showDefaultPaymentMethod(PaymentMethod payment) {
    final AppPreferences prefs = AppPreferences.getInstance(host.getContext2());
    final boolean paymentSelected = prefs.preferences
        .getBoolean(payment.toString(), false);
    switch (payment) {
      // CARD is only shown, never persisted from here.
      case CARD:
        view.setPaymentMethod(payment);
        break;
      case CASH:
        // CASH is persisted again only if it was selected before; otherwise it is just shown.
        if (paymentSelected) {
          showPaymentMethodSelected(PaymentMethod.CASH);
        } else {
          view.setPaymentMethod(payment);
        }
        break;
      case METROCARD:
        showPaymentMethodSelected(PaymentMethod.METROCARD);
        break;
      case MYKI:
        showPaymentMethodSelected(PaymentMethod.MYKI);
        break;
      case TRANSPORT_CONNECT:
        showPaymentMethodSelected(PaymentMethod.TRANSPORT_CONNECT);
        break;
      default:
        ErrorLogger.INSTANCE.logError("l",
            String.format("unknown payment method [%s] clicked", payment.toString()));
        break;
    }
  }

  /**
   * Rebuilds the options from selectedOffering, which must be non-null, and then persists the
   * choice.
   */
  @Override
  public void showPaymentMethodSelected(PaymentMethod payment) {
    viewModel.paymentMethod = payment;

    final List<PaymentMethod> methods = viewModel.selectedOffering
        .getPaymentMethods();
    final List<PaymentSelection> paymentOptions = buildPaymentOptions(methods);
    view.setPaymentMethods(paymentOptions);
    view.showPayment(payment);

    /*
     * Persist payment method as default payment.
     */
    final AppPreferences prefs = AppPreferences
        .getInstance(host.getContext2());
    // The per-method flag is what showDefaultPaymentMethod() checks for CASH. The JSON under
    // "primary_payment" is what loadPaymentMethod() parses back with Gson.
    prefs.putBooleanAndApply(payment.toString(), true);
    String paymentMethod = new Gson().toJson(payment);
    prefs.edit().putString("primary_payment", paymentMethod).apply();
  }

  @Override
  public void showCardDetails(String promoCode, String discount) {
    // label is also sent in the booking payload and logged as "promo_code" on every analytics
    // event.
    viewModel.label = promoCode;
    viewModel.priceOverride = discount;
    refreshTripDetails();
  }

  @Override
  public void hidePaymentMethods() {
    if (!view.isPaymentRequired()) {
      view.showNoDriverFound();
    }
  }

  @Override
  public void showProgress() {
    DialogManager dialogManager = host.getDialogManager();
    LatLng dropoff = viewModel.dropLatLng();
    // When the first offering has no dropoff, the pickup point is used as the second point;
    // otherwise the start point is used.
    LatLng position = (viewModel.firstOffering()
        .getDropoff() == null) ? viewModel.pickupLatLng() : viewModel.startLatLng();

    RouteSelection selection = new RouteSelection(dropoff, position);
    // Published through dialogManager's routeSelections stream; nothing is drawn here directly.
    dialogManager.routeSelections.onNext(selection);
  }

  @Override
  public void hideProgress() {
    view.hideRouteLoading();
    view.showLoading();
    view.hideAllLoading();

    // Markers are re-added before the camera animates to the route bounds from getRouteRequest().
    showDropoffMarker();
    showPickupMarker();

    TripRouteBase route = getRouteRequest();
    final LatLngBounds bounds = route.getBounds();
    ((GoogleMapController)mapPresenter).animateCameraToBounds(bounds, true);
  }

  @Override
  public void showErrorMessage(int statusMessageId) {
    // statusMessageId is used as an index into offerings(), so a value outside the list makes
    // get() throw.
    viewModel.selectedOffering = viewModel.offerings()
        .get(statusMessageId);
    view.showCancelDialog();
  }

  @Override
  public void showCreditCard(CreditCard creditCard) {
    viewModel.creditCard = creditCard;
    // loadPaymentMethod() only chooses a method while none is set. Here it mainly refreshes the
    // options, so the CARD label shows the new last four digits.
    loadPaymentMethod();
  }

  @Override
  public void start() {
    analytics.leaveBreadcrumb("l", "start()");

    // Matched by the unregister in stop().
    eventBus.registerListeners(this);

    final AppPreferences prefs = AppPreferences.getInstance(host.getContext2());
    CreditCard creditCard = null;
    // Only the last four digits are restored from preferences; no other card fields are set.
    if (prefs.preferences.getBoolean("has_cc", false)) {
      creditCard = new CreditCard();
      creditCard.lastFour = prefs.getCreditCardInfo();
    }
    viewModel.creditCard = creditCard;
    viewModel.formatter = defaultMode;

    /*
     * Start listening to camera change events from google map
     */
    f0_2.S(cameraSubscription);
    rx.Observable<CameraPosition> cameraChanges = ((GoogleMapController) mapPresenter)
        .cameraPositionChanges()
        .filter(new CameraReadyFilter(this));
    // take(1) limits the map-moved event to the first qualifying camera change after each start().
    cameraSubscription = cameraChanges
        .take(1)
        .observeOn(viewScheduler)
        .subscribe(new MapMovedCallback(this));

    view.showDriverArrived();

    loadPaymentMethod();
    refreshTripDetails();

    int passengerCount = viewModel.passengers().size();
    view.showPassengerCount(passengerCount);

    /*
     * Show the trip duration in minutes.
     */
    Context context = host.getContext2();
    ZonedTime searchTime = viewModel.firstOffering().getTripTimeRange();
    ServiceOfferings offering = viewModel.firstOffering();
    // Without a dropoff, no duration is shown. Otherwise the dropoff lower bound minus the trip
    // start, in milliseconds, is cut down to whole minutes. For example, 1,530,000 ms gives 1530
    // s, which gives 25 minutes.
    if (offering.getDropoff() != null) {
      long etaMs = DateRangeUtils.parseDateTime(offering.getDropoff().getLowerBound(),
          offering.getTimeZone()).timestamp - searchTime.timestamp;
      long etaMinutes = (etaMs / 1000) / 60;
      view.showTripDuration(context.getResources()
          .getString(R.string.number_of_minutes, (int) etaMinutes));
    }

    // Show trip details based on the primary offering
    view.showDepartureWindow(viewModel.formatPickupWindow(viewModel.firstOffering()));
    view.showEta(viewModel.formatDropWindow(viewModel.firstOffering()));

    // Display available vehicles / offerings
    List<ServiceOfferings> offerings = viewModel.offerings();
    ArrayList<RideDetails> rides = new ArrayList<>();
    // One row per offering, keeping the list order. A row is marked selected when its time range
    // falls outside the local day, and it is enabled only when it equals the first offering.
    for (ServiceOfferings offering1 : offerings) {
      RideDetails ride = new RideDetails();
      ride.setTimestamp(offering1.getId());
      ride.setTitle(viewModel.formatPickupWindow(offering1));
      ride.setSubtitle(viewModel.formatDropWindow(offering1));
      ride.setLabel(viewModel.formatDate(offering1));
      ride.setSelected(!DateRangeUtils.isWithinLocalDay(offering1.getTripTimeRange()));
      ride.setEnabled(viewModel.firstOffering().equals(offering1));

      rides.add(ride);
    }
    view.showAvailableVehicles(rides);
    view.showPickupAddress(viewModel.formatDate(viewModel.firstOffering()));

    final ZonedTime range = viewModel.firstOffering()
        .getTripTimeRange();
    // Uses the same local-day test as the rows above, applied to the first offering.
    view.setMapLoading(!DateRangeUtils.isWithinLocalDay(range));

    if (!view.isPaymentRequired()) {
      view.showVehicleCount(4);
    }

    String priceDescription = String.format(
        host.getString(R.string.trip_price_description),
        getFareText());
    view.showDriverName(priceDescription);

    // Show the bounds of the route
    TripRouteBase route = getRouteRequest();
    final LatLngBounds bounds = route.getBounds();
    // When the route has no bounds, the camera jumps to the route centre instead of animating.
    if (bounds != null) {
      ((GoogleMapController)mapPresenter).animateCameraToBounds(bounds, true);
    }
    else {
      LatLng point = route.getCenter();
      ((GoogleMapController) mapPresenter).moveCameraTo(point);
    }

    ((GoogleMapController) mapPresenter).setInfoWindowAdapter(
      new MarkerInfoWindowAdapter(host.getContext2()));

    showProgress();
    showDropoffMarker();
    showPickupMarker();

    // The drop circle is added and its info window hidden under the same key, a_2.a(3).
    final String circleKey = androidx.fragment.app.a_2.a(3);
    MarkerOptions dropCircle = service
        .createCircleMarker(viewModel.dropLatLng());
    ((GoogleMapController)mapPresenter)
        .addMarker(circleKey, dropCircle);
    ((GoogleMapController)mapPresenter)
        .hideInfoWindow(androidx.fragment.app.a_2.a(3));

    LatLng position = viewModel.startLatLng();
    final String centerCircleKey = androidx.fragment.app.a_2.a(7);
    GoogleMapController mapController = (GoogleMapController) mapPresenter;
    // The circle under a_2.a(7) is removed on the map before the pickup rectangle is added.
    mapController.executeOnMap(new RemoveCircle(mapController, centerCircleKey));
    final String rectangleKey = androidx.fragment.app.a_2.a(4);
    MarkerOptions pickupRectangle = service.createRectangleMarker(position);
    ((GoogleMapController)mapPresenter)
        .addMarker(rectangleKey, pickupRectangle);

    f0_2.S(routeSubscription);
    final PolylineOptions routeOptions = service.createRoutePolyline();
    // The walking route runs from the drop address to the drop point. doOnError reports failures
    // on the view scheduler and lets them continue downstream. The mapping runs on the computation
    // scheduler, and the finished options reach RouteOptionsCallback on the view scheduler.
    rx.Observable<PolylineOptions> routeCallback = service
        .getWalkingRoute(viewModel.dropAddress().getLatLng(),
            viewModel.dropLatLng())
        .observeOn(viewScheduler)
        .doOnError(new DropoffRouteErrorAction(this))
        .observeOn(computationScheduler)
        .flatMap(new DropoffRouteMapper(this))
        .compose(new PolylineOptionsApplier(routeOptions));

    rx.Observable<PolylineOptions> routesCallback = routeCallback
        .subscribeOn(computationScheduler);
    routeSubscription = routesCallback
        .observeOn(viewScheduler)
        .subscribe(new RouteOptionsCallback(this));

    // Remove polyline if this offering doesn't have a dropoff.
    if (viewModel.firstOffering()
        .getDropoff() == null) {
      ((GoogleMapController)mapPresenter)
          .removePolyline(androidx.fragment.app.a_2.a(6));
    } else {
      f0_2.S(polylineSubscription);
      final PolylineOptions polylineOptions = service.createRoutePolyline();

      rx.Observable<PolylineOptions> lineCallback = service
          .getWalkingRoute(viewModel.startLatLng(),
              viewModel.pickupLatLng())
          .observeOn(viewScheduler)
          .doOnError(new ConnectorRouteErrorAction(this))
          .observeOn(computationScheduler)
          .flatMap(new ConnectorRouteMapper(this))
          .observeOn(viewScheduler)
          .compose(new PolylineOptionsApplier(polylineOptions));

      rx.Observable<PolylineOptions> linesCallback = lineCallback
          .subscribeOn(computationScheduler);
      // Unlike the dropoff route, this chain moves to the view scheduler before compose, so no
      // observeOn is needed at subscribe.
      polylineSubscription = linesCallback
          .subscribe(new RoutePolylineDrawer(this));
    }

    /*
     * Restore the state of a booking that was already made or requested
     * before this screen was started.
     */
    final boolean inProgressBooking = viewModel.journey != null;
    if (inProgressBooking) {
      analytics.leaveBreadcrumb("l", "start(): Trip already booked...");
      view.setCancelEnabled(false);

      newAnalyticsEvent().name = "mobile:ux:trip-list:restore-already-booked";

      showBookingSuccess(viewModel.journey);
    } else {
      if (viewModel.hasAssignedRequest()) {
        analytics.leaveBreadcrumb("l", "start(): Booking request already in progress...");
        view.setCancelEnabled(false);

        /*
         * Report restore booking requested.
         */
        newAnalyticsEvent().name = "mobile:ux:trip-list:restore-booking-request";

        retryRestoreBooking();
      }
    }
  }

  @Override
  public void stop() {
    analytics.leaveBreadcrumb("l", "stop()");

    // The IllegalArgumentException is swallowed so that a stop() without a matching registration
    // does not crash the screen.
    try {
      eventBus.bus.unregister(this);
    } catch (IllegalArgumentException e) {
      // Ignored
    }

    /*
     * Clear all subscriptions.
     */
    f0_2.S(bookSubscription);
    f0_2.S(restoreSubscription);
    f0_2.S(cameraSubscription);
    f0_2.S(routeSubscription);
    f0_2.S(polylineSubscription);

    /*
     * Dismiss any open dialogs
     */
    dialogs.dismissAll();
  }

  @Override
  public void onSheetExpanded() {
    analytics.leaveBreadcrumb("l", "onSheetExpanded()");
  }

  /**
   * The dropoff pin is added under key a_2.a(1), at the drop address's position. It is called from
   * both start() and hideProgress().
   */
  public final void showDropoffMarker() {
    final String key = androidx.fragment.app.a_2.a(1);
    MarkerOptions dropoff = service.createPickupMarker(viewModel.dropAddress().getLatLng());
    ((GoogleMapController)mapPresenter).addMarker(key, dropoff);
  }

  public final void showPickupMarker() {
    final String key = androidx.fragment.app.a_2.a(2);
    MarkerOptions pickup = service.createPinMarker(viewModel.pickupLatLng());
    ((GoogleMapController)mapPresenter).addMarker(key, pickup);
  }

  /**
   * viewModel.request must be non-null, because fetchJourney() reads its self link. Both outcomes
   * go to the same static handlers as BookTripCallback, but this chain has no ErrorFilterOperator
   * warning step.
   */
  public final void restoreBooking() {
    analytics.leaveBreadcrumb("l", "restoreBookingRequest()");

    f0_2.S(restoreSubscription);

    /*
     * Restore booking request
     */
    Single<Journey> restoreRequest = fetchJourney(viewModel.request);
    restoreRequest = restoreRequest.toObservable().compose(new ExpiredTokenRetry<Journey>(this, view, host)).toSingle();
    restoreSubscription = restoreRequest
        .subscribe(new e_2() {
          @Override
          public void S(Object result) {
            final Journey journey = (Journey) result;

            analytics.leaveBreadcrumb("l",
                "restoreBookingRequest(): Book Trip Success");

            onBookSucceeded(TripListPresenter.this, journey);
          }

          @Override
          public void c(Throwable throwable) {
            analytics.leaveBreadcrumb("l", "Restore Booking Request Failed");
            onBookFailed(TripListPresenter.this, throwable);
          }
        });
  }

  /**
   * Restores the booking request, asking to retry while not connected.
   */
  public final void retryRestoreBooking() {
    analytics.leaveBreadcrumb("l", "restoreBookingRequestTriggered()");

    if (service.isLocationEnabled()) {
      dialogs.showLoadingRes(R.string.trip_map_loading_pass_msg);
      restoreBooking();
    } else {
      dialogs.showNotConnectedDialog(new Runnable() {
        @Override
        public void run() {
          retryRestoreBooking();
        }
      });
    }
  }

  public final void showBookingSuccess(Journey journey) {
    analytics.leaveBreadcrumb("l", "Show booking success dialog...");
    // The journey view comes after one screen-tracking call and two breadcrumbs.
    Analytics.trackScreen("congratulations_screen");

    analytics.leaveBreadcrumb("l", "Dismissed booking success dialog...");
    newAnalyticsEvent().name = "mobile:ux:trip-list:show-journey";

    view.showJourney2(journey);
  }

  /**
   * Fetches the request again from requests' self link and then loads its journey. The 5-second
   * timeout sits before flatMap, so it limits only the first fetch.
   */
  public final Single<Journey> fetchJourney(ServiceRequests requests) {
    /*
     * Fetch the service request, then the journey it links to.
     */
    return service
        .getServiceRequest(requests.getSelf()).toSingle()
        .timeout(5L, TimeUnit.SECONDS)
        .flatMap(new Func1() {
          @Override
          public Object call(Object o1) {
            ServiceRequests serviceRequests = (ServiceRequests) o1;
            Single<Journey> createServiceRequest;
            // The state check ignores case, so "ERROR" fails too. A request in error state never
            // reaches the journey call.
            if ("error".equalsIgnoreCase(serviceRequests.getState())) {
              createServiceRequest = Single.error(bookingFailedError);
            } else if (serviceRequests.getSelf() != null) {
              // Uses the freshly fetched self link: a link S becomes S + "/journey".
              createServiceRequest = service
                  .getJourney(serviceRequests.getSelf() + "/journey").toSingle();
            } else {
              createServiceRequest = Single.error(noJourneyError);
            }

            return createServiceRequest;
          }
        });
  }

  /**
   * Runs the auto-selection only while no method is chosen. A stored primary choice wins if the
   * offering lists it. Otherwise, a single listed method is used, except that a lone CARD needs a
   * stored card. Otherwise CARD is chosen when a card is stored. For example, with [CARD] listed
   * and no card stored, the result stays null and confirming shows the payment-required alert.
   */
  public final void loadPaymentMethod() {
    PaymentMethod paymentMethod = null;
    List<PaymentMethod> paymentMethods = viewModel.selectedOffering
        .getPaymentMethods();

    final PaymentMethod method = viewModel.paymentMethod;
    if (method == null) {
      final AppPreferences prefs = AppPreferences
          .getInstance(host.getContext2());
      // "" means nothing is stored, so Gson is skipped and payment stays null.
      String primaryPayment = prefs.preferences.getString("primary_payment", "");
      PaymentMethod payment =
          TextUtils.isEmpty(primaryPayment) ? null
              : new Gson().fromJson(primaryPayment, PaymentMethod.class);
      boolean hasPaymentMethod = payment != null && paymentMethods.contains(payment);
      if (hasPaymentMethod) {
        paymentMethod = payment;
      } else if (paymentMethods.size() == 1) {
        payment = paymentMethods.get(0);

        /*
         * Only select card when a credit card is stored.
         */
        if (payment == PaymentMethod.CARD) {
          paymentMethod = prefs.getCreditCard() != null ?
              PaymentMethod.CARD : paymentMethod;
        } else {
          paymentMethod = payment;
        }
      } else {
        // Display credit card option as default in case no selection was made
        if (prefs.getCreditCard() != null) {
          paymentMethod = PaymentMethod.CARD;
        }
      }

      // A null result is stored too, so the next call runs the selection again.
      viewModel.paymentMethod = paymentMethod;
    } else {
      // An existing choice is shown as it is, without checking it against this offering's list.
      paymentMethod = method;
    }

    final List<PaymentSelection> paymentOptions = buildPaymentOptions(paymentMethods);
    view.setPaymentMethods(paymentOptions);
    view.showPayment(paymentMethod);
  }

  public final void refreshTripDetails() {
    view.setRouteVisible(false);

    /*
     * Show the fare range only if it differs from the price
     */
    String fareDescription = getPriceDescription();
    String createServiceRequest = getFareText();
    if (fareDescription.equals(createServiceRequest)) {
      view.clearRouteMarkers();
    } else {
      view.showFareRange(fareDescription, viewModel.currency());
    }
    view.showTimeRange(createServiceRequest, viewModel.currency());
  }

  public final TripRouteBase getRouteRequest() {
    // Built fresh on each call from the first offering, not the selected one.
    return host.getJourneyDetails().createRoute(BookingStage.BOOK_TRIP,
        viewModel.firstOffering(),
        viewModel.dropAddress(),
        viewModel.pickupAddress(), null);
  }

  public final String getPriceDescription() {
    ServiceOfferings offering = viewModel.selectedOffering;
    OfferingPrice price = offering == null ? null : offering.getMeta();
    // "" when there is no selected offering or no meta.
    return price == null ? "" : price.getScaledPrice();
  }

  public final String getFareText() {
    return viewModel.priceText();
  }

  /**
   * A new event on every call. Callers set its name afterwards, which replaces the
   * "congratulations_screen" default. Both viewModel addresses must be non-null, because their
   * names are read.
   */
  public final Analytics.AnalyticsEvent newAnalyticsEvent() {
    Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.create();
    analyticsEvent.properties.put("screen", "congratulations_screen");
    if (analyticsEvent.name == null) {
      analyticsEvent.name = "congratulations_screen";
    }
    analyticsEvent.addProperty("offering-id",
        String.valueOf(viewModel.offeringTimestamp()));
    analyticsEvent.addProperty("pickup_location",
        viewModel.dropAddress().getName());
    analyticsEvent.addProperty("dropoff_location",
        viewModel.pickupAddress().getName());
    analyticsEvent.addProperty("promo_code",
        viewModel.label);
    return analyticsEvent;
  }
}
