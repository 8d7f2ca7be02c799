/*
 * Drives the live journey screen: it picks a stage-specific item builder from the view model's
 * stage index and renders the view for that stage. It also draws that stage's map markers,
 * circles, polylines and camera bounds, and keeps them current. start() wires bus listeners, map
 * callbacks and several Rx streams: camera moves, device location, a 5-second vehicle poll, a
 * 30-second journey reload and stop updates; stop() passes every stream to f0_2.S and detaches the
 * callbacks. Bus events and reloaded journeys both funnel into setJourneyStage, which redraws
 * through decorateView. The view model is shared mutable state read by all these paths and written
 * into the bundle by saveState.
 */
package journey;

import android.os.Bundle;
import android.support.v4.media.e_2;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.k0_2;

import com.google.common.eventbus.Subscribe;

import mapcamera.CameraChanges;

import app.time.ZonedTime;

import com.zalsalia.rider.dynamicjourney.DynamicJourneyViewModel;
import com.zalsalia.rider.models.BookingCancellation;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.TripAlert;
import com.zalsalia.rider.models.VehicleLocation;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.play.core.assetpacks.f0_2;

import app.model.constants.LocationDefaults;
import app.model.constants.SettingsManager;

import events.AtDropoffEvent;
import events.AtPickupEvent;
import events.BookingEvent;
import events.DepartedPickupEvent;
import events.TripAlertEvent;
import events.StopNextEvent;
import events.TripCancelledEvent;

import routing.RouteBuilder;

import rx.functions.Func1;

import geometry.DirectRoute;
import geometry.RouteGeometry;

import app.journey.host.JourneyHost;
import app.journey.items.BoardJourneyItems;
import app.journey.items.DriveJourneyItems;
import app.journey.items.HopOffJourneyItems;
import app.journey.items.JourneyItemsBuilder;
import app.journey.items.TransitJourneyItems;
import app.journey.items.WalkingJourneyItems;

import loading.LoadingStateHandler;

import app.map.AddOrUpdateCircle;
import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.map.MarkerInfoWindowAdapter;
import app.map.PolylineOptionsApplier;
import app.map.RemoveCircle;
import app.map.SetLocationEnabledTask;
import app.map.ShowMarkerInfoWindow;

import mapping.RouteMapper;


import mapmodel.MapMarker;


import maps.MapWrapper;

import org.joda.time.Seconds;

import mapping.ClearRequest;
import mapping.DialogManager;
import mapping.RouteRequest;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import app.trip.rx.ExpiredTokenRetry;

import app.ride.route.FullRouteBuilder;
import app.ride.route.MultiStopRouteBuilder;
import app.ride.route.PickupRouteBuilder;
import app.ride.route.ReturnRouteBuilder;
import app.ride.route.SimpleRouteBuilder;
import app.ride.route.TwoPointRouteBuilder;

import routing.RouteResolver;


import status.StatusMapper;

import strings.StringIds;

import app.rider.support.DateRangeUtils;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.LatLngMapper;
import app.rider.support.LatLngUtils;
import app.rider.support.ListenerRegistry;
import app.rider.support.LocationTracker;

import util.ArrayUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class JourneyPresenter implements JourneyViewCallbacks, JourneyHost, MapWrapper.InfoViewAdapter,
    MapWrapper.MapLoadedListener, MapEventListener.CameraListener {

  /**
   * Breadcrumb tag shared with helper classes such as CancelDismissTask and LoggingSubscriber.
   */
  static final String TAG = "r";

  public final ErrorLogger logger;
  public final JourneyService repository;
  public final JourneyView view;
  public final JourneyFragmentHost host;
  public final DialogHelper progressDialog;
  public final Scheduler viewScheduler;
  public final Scheduler computationScheduler;
  public final ListenerRegistry eventBus;
  public final LocationTracker locationProvider;
  public final k0_2 stageFactory;
  public final DialogManager mapStateController;
  public final MapEventListener mapView;
  /**
   * Shared mutable state: stageIndex, journey, vehicleLocation, dropoffLocation and wifiEnabled
   * are read and written from bus events, stream callbacks and button handlers alike.
   */
  public final DynamicJourneyViewModel viewModel;
  /**
   * Each of these is passed to f0_2.S before being reassigned, and all seven are passed to it
   * again in stop().
   */
  public Subscription mapSubscription;
  public Subscription locationSubscription;
  public Subscription movementSubscription;
  public Subscription journeySubscription;
  public Subscription vehicleSubscription;
  public Subscription cancelSubscription;
  public Subscription stopSubscription;

  /**
   * Collects collaborators from the host, then seeds stageIndex from the journey's phase; that
   * must come before createMapRequest, which switches on stageIndex once the map has loaded.
   */
  public JourneyPresenter(JourneyView view, JourneyService repository, JourneyFragmentHost host, Bundle state) {
    this.view = view;
    this.repository = repository;
    this.host = host;
    logger = host.getLogger();
    progressDialog = host.createDialogHelper();
    viewScheduler = host.getViewScheduler();
    computationScheduler = host.getComputationScheduler();
    eventBus = host.getResourceProvider();
    locationProvider = host.getPreferences();
    stageFactory = host.getFragmentManager2();
    mapStateController = host.getAnalytics();
    mapView = host.getPresenter();
    viewModel = host.getViewModel();
    viewModel.stageIndex = getJourneyModel().getJourneyPhase();
    // Only a fresh screen positions the camera here; a non-null restored bundle skips this step.
    // The bounds call passes false, while fitMapToRoute passes true for the same call.
    if (state == null) {
      RouteBuilder builder = createMapRequest();
      LatLngBounds bounds = builder.getBounds();
      if (bounds == null) {
        LatLng midpoint = LatLngUtils.boundsOf(builder.getPoints()).getCenter();
        ((GoogleMapController) mapView).moveCameraTo(midpoint);
      } else {
        ((GoogleMapController) mapView).animateCameraToBounds(bounds, false);
      }
    }
  }

  /**
   * Static helper the cancel callbacks use to record an event name together with the current
   * journey through saveJourney.
   */
  public static void trackEvent(JourneyPresenter target, String eventType) {
    target.repository.saveJourney(eventType, target.viewModel.journey);
  }

  /**
   * Stores the whole view model as a parcelable; a non-null bundle reaching the constructor is
   * what makes it skip the initial camera move.
   */
  @Override public void saveState(Bundle outState) {
    logger.leaveBreadcrumb(TAG, "saveState()");
    outState.putParcelable("dynamic.journey.view_model", viewModel);
  }

  // Camera movements
  @Override public void onCameraMoveStarted() {
    // Clearing wifiEnabled lets fitMapToRoute act again, because it does nothing while the flag is
    // true.
    viewModel.wifiEnabled = false;
    view.dismissSurvey();
  }

  /**
   * Logged as the wifi button: shows wifi info looked up for the current stage's vehicle, then
   * records the press.
   */
  @Override public void showJourneyDetails() {
    logger.leaveBreadcrumb(TAG, "wifiButtonPressed()");
    view.showWifiInfo(repository.fetchWifiInfo(viewModel.getJourneyStage().getVehicle()));
    repository.saveJourney("mobile:ux:journey-driving:user:wifi-pressed", viewModel.journey);
  }

  @Override public void doneButtonPressed() {
    logger.leaveBreadcrumb(TAG, "doneButtonPressed()");
    repository.saveJourney("mobile:ux:journey-completed:user:done-pressed", viewModel.journey);
    view.refreshStages();
  }

  @Override public void onCameraMoveCanceled() {
  }

  @Override public void onCameraIdle() {
  }

  /**
   * Acts as the recenter action; the flag is cleared before the refit so fitMapToRoute does not
   * skip it.
   */
  @Override public void expandSlideUpMenu() {
    logger.leaveBreadcrumb(TAG, "recenterButtonPressed()");
    viewModel.wifiEnabled = false;
    view.dismissSurvey();
    fitMapToRoute();
    repository.saveJourney("mobile:ux:journey:map:recenter-pressed", viewModel.journey);
  }

  /**
   * Builds a custom window only for the marker tagged StringIds.get(8) while boarding: the seconds
   * from now until the current stop's ETA, parsed in the journey's time zone, feed the ETA window.
   * An ETA already passed gives a negative count, e.g. 90 seconds ago gives -90. Any other marker
   * gets null.
   */
  @Override public View getInfoWindow(MapMarker markerContext) {
    if (StringIds.get(8).equals(markerContext.getTag()) && viewModel.isBoarding()) {
      JourneyStateHelper journey = getJourneyModel();
      JourneyStop nextStop = journey.getCurrentStop();
      String timeZoneId = journey.journey.getTimeZoneId();
      ZonedTime etaDateTime = DateRangeUtils.parseDateTime(nextStop.getEta(), timeZoneId);
      ZonedTime currentTime = new ZonedTime();
      int secondsToEta = Seconds.secondsBetween(currentTime.dateTime, etaDateTime.dateTime).getSeconds();
      return repository.createEtaMarkerInfoWindow(secondsToEta);
    }
    return null;
  }

  @Override public View getInfoContents(MapMarker markerContext) {
    return null;
  }

  /**
   * Maps a stage to its item builder by switching on stage - 1: stage 2 gives boarding items, 3
   * and 4 transit, 5 drive, 6 hop-off, and any other non-zero stage, such as 1 or 7, walking
   * items. Stage 0 throws NullPointerException.
   */
  public final JourneyItemsBuilder createStageDecorator(int stage) {
    if (stage == 0) {
      throw new NullPointerException();
    }
    switch (stage - 1) {
      case 1:
        return new BoardJourneyItems(this);
      case 2:
      case 3:
        return new TransitJourneyItems(this);
      case 4:
        return new DriveJourneyItems(this);
      case 5:
        return new HopOffJourneyItems(this);
      default:
        return new WalkingJourneyItems(this);
    }
  }

  /**
   * With no location the resolver's route is used. With one, a DirectRoute from that point to the
   * current stop is chosen when isWithinSeconds accepts the stop's departure with 900 seconds and
   * the distance is at most 800 metres; 800.0 qualifies, 800.5 falls back to the resolver.
   */
  public final RouteGeometry resolveCurrentRoute(JourneyStateHelper journeyStage, LatLng latLng) {
    RouteResolver routeCalculator = new RouteResolver(journeyStage);
    RouteGeometry route;
    if (latLng == null) {
      route = routeCalculator.resolve();
    } else {
      float distance = LatLngUtils.distanceMeters(latLng, routeCalculator.stage.getCurrentStopLocation());
      // A direct line is used when the stop is both close in time and within walking distance
      route = DateRangeUtils.isWithinSeconds(routeCalculator.stage.getCurrentStopDeparture(), 900)
          && distance <= 800.0F
          ? new DirectRoute(latLng, routeCalculator.stage.getCurrentStopLocation())
          : routeCalculator.resolve();
    }
    return route;
  }

  /**
   * Asks the host for a helper around viewModel.journey on each call, so callers see whatever
   * journey the latest reload assigned.
   */
  public JourneyStateHelper getJourneyModel() {
    return host.getJourneyStageHelper(viewModel.journey);
  }

  /**
   * Filters bus events to this screen's booking; the journey's booking id must be non-null, since
   * equals is called on it.
   */
  public final boolean isCurrentBooking(BookingEvent event) {
    String bookingId = viewModel.journey.getBookingId();
    return bookingId.equals(event.getBookingId());
  }

  /**
   * Draws the vehicle under marker id StringIds.get(8), heading from its bearing or 0 when bearing
   * is null; with no vehicle location, or at stage 6, that marker is removed instead.
   */
  public final void updateVehicleMarker() {
    VehicleLocation vehicle = viewModel.vehicleLocation;
    String hopOffVehicleId = StringIds.get(8);
    if (vehicle != null && viewModel.stageIndex != 6) {
      Float bearing = vehicle.getBearing();
      ((GoogleMapController) mapView).addMarker(hopOffVehicleId,
          repository.createStopMarker(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()),
              bearing == null ? 0.0F : bearing.floatValue()));
    } else {
      ((GoogleMapController) mapView).removeMarker(hopOffVehicleId);
    }
  }

  /**
   * Whether the stage changed is computed before stageIndex is overwritten, because decorateView
   * rebuilds the map layout only for a new stage. isFirst restarts the journey reload; the
   * reload's own callback passes false so it never resubscribes itself.
   */
  public final void setJourneyStage(int stage, boolean isFirst) {
    boolean next = !ArrayUtils.isSameStage(stage, viewModel.stageIndex);
    viewModel.stageIndex = stage;
    decorateView(next);
    if (isFirst) {
      subscribeToJourneyUpdates();
    }
  }

  /**
   * Applies the builder's view flags on each call, and only when applyLayout is true also rebuilds
   * markers, circles, polylines, the route stream, camera fit and location layer.
   */
  public final void decorateView(boolean applyLayout) {
    logger.leaveBreadcrumb(TAG, "decorateView()");
    JourneyItemsBuilder decorator = createStageDecorator(viewModel.stageIndex);
    decorateCurrentStage();
    view.showAlerts(decorator.buildItems());
    if (applyLayout) {
      view.setSelectedStage(decorator.getStageType());
    }
    if (decorator.isRefundable()) {
      List<SavedLocation> locations = LocationDefaults.EMPTY_LOCATIONS;
    }
    // Cancel is disabled for every stage here, whatever the builder reports.
    view.setCancelEnabled(false);
    view.setShowTraffic(decorator.showsVehicle());
    view.setLoading(decorator.isTripStart());
    if (decorator.showsRating()) {
      view.updateMapBounds();
    }
    if (decorator.isExpandable()) {
      view.showBookingCancelled();
    }
    // Cancellable builders list the journey's stops except the last; every other builder hides the
    // loading indicator.
    if (decorator.isCancellable()) {
      view.showJourneyStops(getJourneyModel().getStopsExcludingLast());
    } else {
      view.hideLoadingIndicator();
    }
    if (applyLayout) {
      // Add Info Window
      logger.leaveBreadcrumb(TAG, "decorateMap()");
      // Reset the Vehicle Tracker
      viewModel.mapFollowsVehicle = true;

      ((GoogleMapController) mapView).setInfoWindowAdapter(new MarkerInfoWindowAdapter(host.getAppContext()));

      String vehicleId = StringIds.get(2);
      ((GoogleMapController) mapView).addMarker(vehicleId,
          repository.createVehicleMarker(viewModel.journey.getDestination().getLatLng()));
      String originId = StringIds.get(3);
      ((GoogleMapController) mapView).addMarker(originId,
          repository.createOriginMarker(viewModel.journey.getPickupAddress().getLatLng()));
      // While boarding, the origin's info window is hidden and the StringIds.get(4) marker's
      // window shown further down; other stages do the reverse.
      if (viewModel.isBoarding()) {
        ((GoogleMapController) mapView).hideInfoWindow(originId);
      } else {
        GoogleMapController controller = (GoogleMapController) mapView;
        controller.executeOnMap(new ShowMarkerInfoWindow(controller, originId));
      }
      // Final stage: the last stop gets the marker from createPickupMarker and the circle under
      // StringIds.get(7) is removed; otherwise that marker is removed and a circle is drawn around
      // the destination.
      if (viewModel.isFinalStage()) {
        LatLng hopOffIcon = viewModel.getJourneyStage().getLastStop().getLatLng();
        MarkerOptions hopOffMarker = repository.createPickupMarker(hopOffIcon);
        GoogleMapController controller = (GoogleMapController) mapView;
        controller.executeOnMap(new RemoveCircle(controller, StringIds.get(7)));
        ((GoogleMapController) mapView).addMarker(StringIds.get(4), hopOffMarker);
      } else {
        String markerId = StringIds.get(4);
        ((GoogleMapController) mapView).removeMarker(markerId);
        CircleOptions markerOptions = repository.createAccuracyCircle(viewModel.journey.getDestination().getLatLng());
        GoogleMapController controller = (GoogleMapController) mapView;
        controller.executeOnMap(new AddOrUpdateCircle(controller, StringIds.get(7), markerOptions));
      }
      String hopOffId = StringIds.get(4);
      if (viewModel.isBoarding()) {
        GoogleMapController controller = (GoogleMapController) mapView;
        controller.executeOnMap(new ShowMarkerInfoWindow(controller, hopOffId));
      } else {
        ((GoogleMapController) mapView).hideInfoWindow(hopOffId);
      }
      updateVehicleMarker();
      f0_2.S(mapSubscription);
      // Route stream fed by the loading-state subject: mapped through route fetching, then on the
      // view scheduler filtered by TripStopFunc and marked by RouteMarkerAction. It is mapped to
      // points on the computation scheduler via RouteMapper and ObservableFlattener, and drawn by
      // PrimaryRoutePolylineCallback back on the view scheduler. onMapLoaded pushes TRUE into that
      // subject.
      mapSubscription = repository.observeLoadingState()
          .asObservable()
          .filter(new BooleanCastFunc(this))
          .map(new MapStateFunc(this))
          .map(new RouteFetchFunc(this))
          .doOnEach(new LoadingStateHandler(this))
          .observeOn(viewScheduler)
          .filter(new TripStopFunc(this))
          .doOnNext(new RouteMarkerAction(this))
          .observeOn(computationScheduler)
          .map(new RouteMapper(this))
          .compose(new ObservableFlattener(this))
          .subscribeOn(computationScheduler)
          .observeOn(viewScheduler)
          .subscribe(new PrimaryRoutePolylineCallback(this));
      // Only the final stage draws a second polyline from the leg points of the journey's stage at
      // index 2, so the journey needs at least three stages then; otherwise that polyline id is
      // removed.
      if (viewModel.isFinalStage()) {
        PolylineOptions options = repository.createRoutePolyline();
        List points = viewModel.journey.getStages().get(2).getLegPoints();
        Observable.just(points).compose(new PolylineOptionsApplier(options))
            .subscribeOn(computationScheduler)
            .observeOn(viewScheduler)
            .subscribe(new SecondaryRoutePolylineCallback(this));
      } else {
        ((GoogleMapController) mapView).removePolyline(StringIds.get(6));
      }

      viewModel.wifiEnabled = false;
      view.dismissSurvey();
      fitMapToRoute();
      // The map's location layer follows the builder's showsMap flag.
      boolean locationEnabled = decorator.showsMap();
      GoogleMapController controller = (GoogleMapController) mapView;
      controller.executeOnMap(new SetLocationEnabledTask(controller, locationEnabled));
      // Make sure slide up menu collapsed
      collapseSlideUpMenu();
    }
    // errorMessage stays null for a missing alert or one whose category matches CLEAR ignoring
    // case.
    TripAlert firstTripAlert = viewModel.journey.getFirstTripAlert();
    String errorMessage = null;
    if (firstTripAlert != null
        && !TripAlert.TripAlertType.CLEAR.getIdentifier().equalsIgnoreCase(firstTripAlert.getCategory())) {
      errorMessage = firstTripAlert.getMessage();
    }
    // An alert is shown only while the builder shows the vehicle; otherwise driver details are
    // shown, even when an alert exists.
    if (decorator.showsVehicle() && !TextUtils.isEmpty(errorMessage)) {
      view.showCancelConfirmation(firstTripAlert.getMessage());
      view.clearOverlays();
    } else {
      view.showDriverDetails();
    }
  }

  /**
   * Pickup for this booking moves to stage 2 and restarts the reload; the id comes from the event
   * payload rather than through isCurrentBooking.
   */
  @Subscribe public void atPickupEventTriggered(AtPickupEvent event) {
    logger.leaveBreadcrumb(TAG, "atPickupEventTriggered()");
    if (viewModel.journey.getBookingId().equals(event.getPayload().getBookingId())) {
      repository.saveJourney("mobile:ux:journey-boarding:event:at-pickup", viewModel.journey);
      setJourneyStage(2, true);
    }
  }

  /**
   * When the builder shows the price header, pushes a route from the current stop to the next stop
   * if the stage is active, or to the journey destination if not; any other stage pushes the
   * ClearRequest singleton.
   */
  @Override public void collapseSlideUpMenu() {
    JourneyItemsBuilder builder = createStageDecorator(viewModel.stageIndex);
    if (builder.showsPriceHeader()) {
      JourneyStateHelper journeyStage = getJourneyModel();
      LatLng src = journeyStage.getCurrentStop().getLatLng();
      LatLng dst = journeyStage.isCurrentStageActive() ? journeyStage.getNextStop().getLatLng()
          : journeyStage.journey.getDestination().getLatLng();
      mapStateController.routes.onNext(new RouteRequest(src, dst));
    } else {
      mapStateController.routes.onNext(ClearRequest.INSTANCE);
    }
  }

  /**
   * Chooses the camera route builder: before the map loads always FullRouteBuilder; afterwards by
   * ArrayUtils.ordinal(stage), where 0 and 1 use ReturnRouteBuilder, 2 MultiStop, 3 Simple, 4
   * TwoPoint, 5 Pickup, and any other ordinal throws IllegalArgumentException. The geometry
   * resolved from dropoffLocation is used here only for isStraight.
   */
  public final RouteBuilder createMapRequest() {
    RouteGeometry routeStrategy = resolveCurrentRoute(getJourneyModel(), viewModel.dropoffLocation);
    int stage = viewModel.stageIndex;
    JourneyStateHelper routeModel = getJourneyModel();
    VehicleLocation vehicle = viewModel.vehicleLocation;
    LatLng vehiclePosition;
    if (vehicle == null) {
      vehiclePosition = null;
    } else {
      vehiclePosition = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
    }
    LatLng dropoff = viewModel.dropoffLocation;
    boolean mapNotLoaded = !((GoogleMapController) mapView).mapLoaded;
    // Only the boarding stages' builder uses straight.
    boolean straight = routeStrategy.isStraight();
    RouteBuilder builder;
    if (mapNotLoaded) {
      builder = new FullRouteBuilder(routeModel, vehiclePosition, dropoff);
    } else {
      switch (ArrayUtils.ordinal(stage)) {
        case 0:
        case 1:
          builder = new ReturnRouteBuilder(routeModel, vehiclePosition, dropoff, straight);
          break;
        case 2:
          builder = new MultiStopRouteBuilder(routeModel, vehiclePosition);
          break;
        case 3:
          builder = new SimpleRouteBuilder(routeModel, vehiclePosition);
          break;
        case 4:
          builder = new TwoPointRouteBuilder(routeModel, vehiclePosition);
          break;
        case 5:
          builder = new PickupRouteBuilder(routeModel, dropoff);
          break;
        default:
          throw new IllegalArgumentException("Invalid Journey Stage ["
              + androidx.activity.result.d_2.f(stage) + "]");
      }
    }
    return builder;
  }

  /**
   * Only leaves a breadcrumb naming the current stage; it changes no state.
   */
  private void decorateCurrentStage() {
    logger.leaveBreadcrumb(TAG, "decorateCurrentStage(): currentStage ["
        + androidx.activity.result.d_2.f(viewModel.stageIndex) + "];");
  }

  /**
   * Reloads the journey from its link URL at once and then every 30 seconds on the computation
   * scheduler; switchMap drops an older reload still in flight when a new tick arrives.
   * Expired-token handling is composed in, and any remaining error falls back to the current
   * journey, so the interval keeps running.
   */
  public final void subscribeToJourneyUpdates() {
    logger.leaveBreadcrumb(TAG, "subscribeToJourneyUpdates()");
    SettingsManager.getSettings();
    f0_2.S(journeySubscription);
    journeySubscription = Observable.interval(0L, 30, TimeUnit.SECONDS, computationScheduler)
        .switchMap(new Func1() {
          @Override public Object call(Object o) {
            Long tick = (Long) o;
            return repository.loadJourney(viewModel.journey.getLinkUrl())
                .compose(new ExpiredTokenRetry<>(JourneyPresenter.this, view, host))
                .onErrorReturn(new JourneyErrorFallback(JourneyPresenter.this));
          }
        })
        .observeOn(viewScheduler)
        .subscribe(new LoggingSubscriber<Journey>(logger) {
              // Each reload replaces viewModel.journey first, but nothing is redrawn while
              // isMapInteractive is true. Cancelled, no_show and error show their message and pass
              // journeySubscription to f0_2.S; any other state recomputes the stage from the new
              // journey and publishes its stops except the last.
              @Override public void S(Object o) {
                Journey link = (Journey) o;
                viewModel.journey = link;
                if (!view.isMapInteractive()) {
                  String journeyState = link.getState();
                  // A null state would throw NullPointerException from the string switch.
                  switch (journeyState) {
                    case "cancelled":
                      view.scrollToStage(R.string.canceled_service_request_title,
                          R.string.canceled_service_request_details);
                      f0_2.S(journeySubscription);
                      break;
                    case "no_show":
                      view.scrollToStage(R.string.error_title, R.string.no_show_service_request);
                      f0_2.S(journeySubscription);
                      break;
                    case "error":
                      view.showSnackbar(R.string.error_service_request, link.getMessage());
                      f0_2.S(journeySubscription);
                      break;
                    default:
                      JourneyStateHelper iterator = getJourneyModel();
                      final int newStage = iterator.getJourneyPhase();
                      setJourneyStage(newStage, false);
                      // Now that the journey is updated locally, we need to propagate the changes elsewhere.
                      repository.observeJourneyStops().onNext(getJourneyModel().getStopsExcludingLast());
                      break;
                  }
                }
              }
            }

        );
  }

  /**
   * Refits only when the map is loaded, the camera is not moving and wifiEnabled is false. With
   * bounds it animates to them; with none it centres on the middle of the builder's points at the
   * controller's current zoom.
   */
  public final void fitMapToRoute() {
    GoogleMapController controller = (GoogleMapController) mapView;
    boolean ready = controller.mapLoaded;
    boolean moving = controller.cameraMoving;
    boolean showEta = viewModel.wifiEnabled;
    if (ready && !showEta && !moving) {
      RouteBuilder builder = createMapRequest();
      LatLngBounds bounds = builder.getBounds();
      if (bounds == null) {
        LatLng midpoint = LatLngUtils.boundsOf(builder.getPoints()).getCenter();
        GoogleMapController map = (GoogleMapController) mapView;
        map.cameraTarget = midpoint;
        float zoom = map.currentZoom;
        map.cameraTarget = midpoint;
        map.applyCameraUpdate(CameraChanges.forTarget(midpoint, zoom));
      } else {
        ((GoogleMapController) mapView).animateCameraToBounds(bounds, true);
      }
    }
  }

  /**
   * Fits the camera first, then pushes TRUE into the loading-state subject to start the route
   * stream built in decorateView.
   */
  @Override public void onMapLoaded() {
    logger.leaveBreadcrumb(TAG, "onMapLoaded()");
    fitMapToRoute();
    repository.observeLoadingState().onNext(Boolean.TRUE);
  }

  /**
   * Dropoff for this booking moves to stage 6, at which updateVehicleMarker removes the vehicle
   * marker.
   */
  @Subscribe public void onAtDropoffEvent(AtDropoffEvent event) {
    logger.leaveBreadcrumb(TAG, "AtDropoffEvent Received!");
    if (isCurrentBooking(event)) {
      setJourneyStage(6, true);
      repository.saveJourney("mobile:ux:journey:event:at-dropoff", viewModel.journey);
    }
  }

  /**
   * Departure moves to stage 4 when the view model reports the final stage, and to stage 3
   * otherwise.
   */
  @Subscribe public void onDepartedPickupEvent(DepartedPickupEvent event) {
    logger.leaveBreadcrumb(TAG, "DepartedPickupEvent Received!");
    if (isCurrentBooking(event)) {
      int stage = viewModel.isFinalStage() ? 4 : 3;
      setJourneyStage(stage, true);
      repository.saveJourney("mobile:ux:journey:event:departed-pickup", viewModel.journey);
    }
  }

  /**
   * Acts as the cancel action: shows a progress dialog and cancels the booking at the journey's
   * self link with every /journey substring removed, so a link ending in /bookings/7/journey ends
   * in /bookings/7.
   */
  @Override public void refreshJourney() {
    logger.leaveBreadcrumb(TAG, "cancelButtonPressed()");
    final Journey journey = viewModel.journey;
    f0_2.S(cancelSubscription);
    progressDialog.showLoadingRes(R.string.progress_cancel_booking);
    cancelSubscription = repository.cancelBooking(journey.getLinks().getSelf().replace("/journey", ""))
        .subscribeOn(computationScheduler)
        .observeOn(viewScheduler)
        .subscribe(new e_2() {
          // On failure the dialog is dismissed before the error shows, and the journey reload
          // keeps running.
          @Override public void c(Throwable e) {
            trackEvent(JourneyPresenter.this, "mobile:ux:journey-cancel:user:request-failed");
            progressDialog.dismissProgressDialog();
            progressDialog.showThrowableError(e, R.string.oops_something_went_wrong, null);
          }

          // On success a TripCancelledEvent goes on the global bus and the journey reload is
          // passed to f0_2.S. A survey appears only for a non-null result with a detail limit and
          // a non-empty reason list; otherwise an alert whose dismiss task refreshes the stages.
          @Override public void S(Object o) {
            BookingCancellation cancellation = (BookingCancellation) o;
            boolean hasSurvey;
            logger.leaveBreadcrumb(TAG, "cancelButtonPressed applied");
            trackEvent(JourneyPresenter.this, "mobile:ux:journey-cancel:user:request-success");
            progressDialog.dismissProgressDialog();
            ListenerRegistry.INSTANCE.bus.post(new TripCancelledEvent(journey.getBookingId()));
            f0_2.S(journeySubscription);
            hasSurvey = cancellation != null && cancellation.getDetailLimit() != null &&
                cancellation.getReasons() != null && !cancellation.getReasons().isEmpty();
            if (hasSurvey) {
              // Show Survey
              view.showSurvey(cancellation.getReasons(), cancellation.getDetailLimit());
            } else {
              CancelDismissTask listener = new CancelDismissTask(JourneyPresenter.this);
              progressDialog.showAlertDialog(view.getJourneyStatus(),
                  view.getJourneyTitle(), progressDialog.getString2(R.string.ok_btn_text), listener);
            }
          }
        }

        );
  }

  /**
   * Any trip alert, with no booking check, restarts the reload, whose zero initial delay fetches
   * the journey at once.
   */
  @Subscribe public void onFetchAlertsEventReceived(TripAlertEvent event) {
    logger.leaveBreadcrumb(TAG, "TripAlert [" + event.getPayload().getMessageType() + "] Received!");
    subscribeToJourneyUpdates();
    repository.saveJourney("mobile:ux:journey:event:trip-alert", viewModel.journey);
  }

  /**
   * Next-stop event for this booking moves to stage 5.
   */
  @Subscribe public void onStopNextEvent(StopNextEvent event) {
    logger.leaveBreadcrumb(TAG, "StopNextEvent Received!");
    if (isCurrentBooking(event)) {
      setJourneyStage(5, true);
      repository.saveJourney("mobile:ux:journey:event:stop-next", viewModel.journey);
    }
  }

  /**
   * Registers on the bus and as map-loaded, camera and info-window listener, then subscribes to
   * camera moves, device locations and the vehicle poll. It then starts the journey reload and
   * stop updates and draws with applyLayout true, so each start rebuilds the whole map layout.
   */
  @Override public void start() {
    logger.leaveBreadcrumb(TAG, "start()");
    eventBus.registerListeners(this);
    locationProvider.connect();
    ((GoogleMapController) mapView).addOnMapLoadedCallback(this);
    ((GoogleMapController) mapView).cameraListener = this;
    ((GoogleMapController) mapView).setInfoWindowAdapter(this);
    logger.leaveBreadcrumb(TAG, "Subscribing to map movement");
    f0_2.S(movementSubscription);
    movementSubscription = ((GoogleMapController) mapView).cameraPositionChanges()
        .filter(new MapReadyFilter(this))
        .subscribe(new MapMovedCallback(this, logger));
    logger.leaveBreadcrumb(TAG, "subscribeToCurrentLocationUpdates()");
    f0_2.S(locationSubscription);
    LocationTracker tracker = locationProvider;
    locationSubscription = tracker.getLocationUpdates()
        .map(new LatLngMapper(tracker))
        .observeOn(viewScheduler)
        .filter(new StaleLocationFilter(this))
        .subscribe(new MapPositionCallback(this, logger));
    logger.leaveBreadcrumb(TAG, "subscribeToVehicleLocationUpdates()");
    f0_2.S(vehicleSubscription);
    SettingsManager.getSettings();
    // Polls at once and every 5 seconds; switchMap lets only the newest vehicle lookup deliver,
    // and the two filters drop results before the view scheduler.
    vehicleSubscription = Observable.interval(0L, 5, TimeUnit.SECONDS, computationScheduler)
        .filter(new ShowStopsFilter(this))
        .switchMap(new VehicleLocationLoader(this))
        .filter(new StatusMapper(this))
        .filter(new NewVehicleLocationFilter(this))
        .observeOn(viewScheduler)
        .subscribe(new VehicleLocationCallback(this, logger));
    subscribeToJourneyUpdates();
    subscribeToStopUpdate();
    decorateView(true);
    repository.saveJourney("mobile:ux:journey:view:appear", viewModel.journey);
  }

  /**
   * distinctUntilChanged skips a stop list equal to the previous one, so MapRefreshSubscriber
   * refits the map only when the stops published by the journey reload change.
   */
  private void subscribeToStopUpdate() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "subscribeToStopUpdate()");
    f0_2.S(stopSubscription);
    stopSubscription = repository.observeJourneyStops()
        .asObservable()
        .distinctUntilChanged()
        .subscribeOn(host.getComputationScheduler())
        .observeOn(host.getViewScheduler())
        .subscribe(new MapRefreshSubscriber(this));
  }

  /**
   * All seven subscriptions are passed to f0_2.S and location is disconnected. Any
   * IllegalArgumentException from unregistering is ignored so the rest of the teardown still runs.
   */
  @Override public void stop() {
    logger.leaveBreadcrumb(TAG, "stop()");
    f0_2.S(mapSubscription);
    f0_2.S(locationSubscription);
    f0_2.S(movementSubscription);
    f0_2.S(journeySubscription);
    f0_2.S(vehicleSubscription);
    f0_2.S(cancelSubscription);
    f0_2.S(stopSubscription);
    locationProvider.disconnect();
    try {
      eventBus.bus.unregister(this);
    } catch (IllegalArgumentException ignored) {
    }
    ((GoogleMapController) mapView).mapLoadedCallbacks.remove(this);
    GoogleMapController controller = (GoogleMapController) mapView;
    controller.cameraListener = null;
    controller.setInfoWindowAdapter(null);
    ((GoogleMapController) mapView).stopCameraAnimation();
    progressDialog.dismissAll();
    repository.saveJourney("mobile:ux:journey:view:leave", viewModel.journey);
  }

  /**
   * Base subscriber that reports any stream error through the logger with the presenter's TAG;
   * subclasses supply only the item handling.
   */
  public abstract static class LoggingSubscriber<T> extends e_2 {
    public final ErrorLogger logger;

    public LoggingSubscriber(ErrorLogger logger) {
      this.logger = logger;
    }

    @Override public void c(Throwable e) {
      logger.reportError(TAG, "Error: " + e.getMessage(), e);
    }
  }
}
