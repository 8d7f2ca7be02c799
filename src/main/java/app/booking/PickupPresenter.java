/*
 * Drives the find-trips booking form, where a stage counter (pickup, destination, departure time,
 * search) and the shared FindTripsViewModel decide which address field, tab icon and buttons the
 * screen shows. resume() registers the presenter as the map controller's camera, feature and
 * map-loaded listener, and stop() clears them again. Camera idle starts a debounced
 * reverse-geocode stream that writes the address under the map centre into the field of the
 * current stage. Selecting or cancelling an address updates the view model, removes markers and
 * reloads service-area polygons, which replaceServiceArea swaps on the map by id. At the search
 * stage the main action calls fetchTrips, which creates a trip request, polls its search and turns
 * failed or empty results into errors through buildSearchResult.
 */
package app.booking;

import rx.subscriptions.CompositeSubscription;
import app.time.ZonedTime;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsalia.rider.models.BookingStage;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceAreaInfoConfig;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.UserFace;
import com.zalsalia.rider.network.HereMapClient;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaBlobHole;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.gson.Gson;

import maps.MapWrapper.MapLoadedListener;
import mapcamera.CameraChanges;
import errors.FragmentStateException;
import faces.FaceIconResolver;
import app.map.AddOrUpdatePolygon;
import app.map.ClearKeyedEntries;
import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.map.MarkerUpdateTask;
import app.map.RemovePolygon;
import app.map.SetLocationEnabledTask;
import app.map.StoreCameraPosition;
import app.routes.RouteFactory;
import app.routes.TripRouteBase;
import app.model.constants.SettingsManager;
import app.rider.support.Analytics;
import app.rider.support.AppConstants;
import app.rider.support.AppPreferences;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.GeocoderCache;
import app.rider.support.LocationTracker;
import app.trip.rx.ErrorFilterOperator;
import app.trip.rx.ExpiredTokenRetry;
import app.trip.rx.TimeoutTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Presenter of the find-trips screen: pick-up, destination, departure time and the trip search.
 */
public class PickupPresenter implements FindTripsView, MapEventListener.CameraListener, MapEventListener.MapFeatureListener, MapLoadedListener {

    /**
     * start() and restoreCamera() copy this value into the controller's defaultZoom whenever they
     * reset the camera; the static block assigns it 14.
     */
    public static final float DEFAULT_ZOOM;

    static {
        // The result of getSettings() is not read; only the call is made before the constant is
        // assigned.
        SettingsManager.getSettings();
        DEFAULT_ZOOM = 14.0f;
    }

    /** Values of {@link #tripStage}. */
    private static final int STAGE_PICKUP = 1;
    private static final int STAGE_DESTINATION = 2;
    private static final int STAGE_TIME = 3;
    /**
     * STAGE_SEARCH is the only stage at which mainActionPressed starts fetchTrips; STAGE_TIME has
     * no case there, so the main action does nothing at that stage beyond the permission check.
     */
    private static final int STAGE_SEARCH = 4;

    /** Values of {@link #pendingTapMode}. */
    private static final int TAP_NONE = 0;
    /**
     * showPickupMarker sets TAP_PICKUP and hideDestinationPin sets TAP_DESTINATION;
     * syncStageFromMode maps the value onto tripStage when the autocomplete returns, and both
     * result handlers reset it to TAP_NONE.
     */
    private static final int TAP_PICKUP = 1;
    private static final int TAP_DESTINATION = 2;

    /**
     * The screen that receives every title, marker, button and progress change the presenter
     * makes.
     */
    public final FindTripsScreen view;
    public final FindTripsComponent dependencies;
    /**
     * Every address, point, time choice and passenger value lives here rather than in presenter
     * fields, which lets the constructor redraw a service area already stored in it.
     */
    public final FindTripsViewModel state;
    public final MapDataGateway mapFactory;
    /**
     * Every use casts this to GoogleMapController, so another MapEventListener implementation
     * would fail with ClassCastException at the first map call.
     */
    public final MapEventListener map;
    /**
     * Taken from getComputationScheduler(); debouncing, location mapping and the network and
     * polling chains run on it.
     */
    public final rx.Scheduler ioScheduler;
    public final rx.Scheduler mainScheduler;
    public final HereMapClient hereMapClient;
    public final DialogHelper bookingController;
    public final ErrorLogger logger;
    /**
     * A GeocoderCache keyed by TripAddress.formatLatLng strings; selections write to it with
     * putItem and reverseGeocode only reads from it.
     */
    public final GeocoderCache addressRepository;
    public final SavedLocationRepository savedLocationRepository;
    /**
     * Created with the arguments 100, 120000L and 60000L; subscribeToLocation connects it and
     * onViewStopped disconnects it.
     */
    public final LocationTracker locationProvider;
    public final AppPreferences preferences;

    /**
     * Each field holds the latest subscription of one stream; the old value is passed to f0_2.S
     * before a field is reassigned, and stop() passes all nine to it.
     */
    public rx.Subscription locationSubscription;
    public rx.Subscription tripSubscription;
    public rx.Subscription autocompleteSubscription;
    public rx.Subscription cameraSubscription;
    public rx.Subscription searchResultSubscription;
    public rx.Subscription serviceAreaBlobSubscription;
    public rx.Subscription originServiceAreaSubscription;
    public rx.Subscription mainActionSubscription;
    /**
     * Holds the saved-locations stream started at the end of start(), whose items go to
     * TripsLoadedObserver.
     */
    public rx.Subscription tripStateSubscription;

    /** Step of the booking form: pick-up, destination, departure time, ready to search. */
    public int tripStage = STAGE_PICKUP;

    /** The address field the autocomplete was opened for. */
    public int pendingTapMode = TAP_NONE;

    /** When true, the map moves to the selected position once loading finishes. */
    public Boolean cameraMovePending = Boolean.FALSE;

    /**
     * Cleared in stop() together with the subscription fields.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();

    /**
     * Every collaborator comes from the component; fields are assigned before the service-area
     * check below, which needs map and mapFactory.
     */
    public PickupPresenter(final FindTripsScreen view, final MapDataGateway dataGateway, final FindTripsComponent dependencies) {
        this.view = view;
        this.mapFactory = dataGateway;
        this.dependencies = dependencies;
        this.map = dependencies.getMapSettings();
        this.state = dependencies.getViewModel();
        this.logger = dependencies.getLogger();
        this.mainScheduler = dependencies.getViewScheduler();
        this.ioScheduler = dependencies.getComputationScheduler();
        this.bookingController = dependencies.createDialogHelper();
        this.hereMapClient = dependencies.getHereMapClient();
        // The geocoder cache is obtained from getLocationTracker() while the location tracker
        // comes from createTripSearch; the field types show which object is which.
        this.addressRepository = dependencies.getLocationTracker();
        this.savedLocationRepository = dependencies.getSavedLocationsManager();
        this.locationProvider = dependencies.createTripSearch(100, 120000L, 60000L);
        this.preferences = dependencies.getPreferences();

        // A service area already held in the view model is drawn at construction so the polygons
        // show before start() loads any; replaceServiceArea later removes them by the same ids.
        if(state.serviceAreaBlob != null) {
            logger.leaveBreadcrumb("w", "Restoring service area blob...");
            drawServiceArea(state.serviceAreaBlob);
        }
    }

    // **********************************************************************************
    // ** Restoring State
    // **********************************************************************************

    @Override
    public void saveState(Bundle bundle) {
    }

    // **********************************************************************************
    // ** Trip Search Panel
    // **********************************************************************************

    @Override
    public void start() {
        logger.leaveBreadcrumb("w", "start()");
        // The location layer is enabled before the camera is positioned.
        final GoogleMapController controller = (GoogleMapController) map;
        controller.executeOnMap(new SetLocationEnabledTask(controller, true));
        Analytics.trackScreen("trips_fragment");

        logger.leaveBreadcrumb("w", "setInitialCameraPosition()");
        // The start position falls back in order: pickup point, last location fix, the gateway's
        // current position, then AppConstants.SYDNEY, so it is never null when passed
        // on.
        LatLng latLng = state.pickupLatLng;
        if(latLng == null) {
            latLng = state.destinationLatLng != null ? state.destinationLatLng : mapFactory.getCurrentLatLng();
            if(latLng == null) {
                latLng = AppConstants.SYDNEY;
            }
        }
        // The fallback point goes through createQuoteRequest together with the stored pickup and
        // destination addresses, and the camera moves to the route's getCenter() rather than to
        // the raw point.
        latLng = createQuoteRequest(latLng).getCenter();
        moveMapTo(latLng);
        refreshSavedLocationMarkers();

        // Both branches with an address call restoreCamera; with neither address the zoom is
        // reset, both markers are removed and every service area is loaded instead of the
        // pickup's.
        if(state.hasDestination()) {
            restoreCamera();
        }
        else if(state.hasPickup()) {
            restoreCamera();
        }
        else {
            final TripAddress pickUp = state.pickupAddress;
            ((GoogleMapController) map).defaultZoom = DEFAULT_ZOOM;
            clearOriginMarker();
            clearDestinationMarker();
            loadOriginServiceArea();
            if (pickUp != null) {
                moveMapTo(pickUp.getLatLng());
            }
        }

        view.hideProgress();

        // destinationLatLng holds the last fix stored by subscribeToLocation, so a known fix shows
        // the loading state and no fix resets the map.
        if(state.destinationLatLng != null) {
            view.showMapLoading();
        }
        else {
            view.resetMap();
        }

        updateOriginIcon();
        // A missing address shows as an empty field.
        final String pickup = state.pickupAddress != null ? state.pickupAddress.getNameOrEmpty() : "";
        final String destination = state.destinationAddress != null ? state.destinationAddress.getNameOrEmpty() : "";

        view.showTitle(pickup);
        view.showMessage(destination);

        // Prepare the layout for initialization
        updateButtons();
        // updateStage runs after updateButtons so the stage and its icon follow the restored time
        // choice; resume() then registers the map listeners and starts location updates.
        updatePassengerCounts();
        updateStage();
        resume();

        f0_2.S(tripStateSubscription);
        // onErrorReturn turns an error into one null item followed by completion, so
        // TripsLoadedObserver has to accept null.
        tripStateSubscription = mapFactory.observeSavedLocations()
                .onErrorReturn(error -> null)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new TripsLoadedObserver(this));
    }

    /**
     * Redraws the markers of the user's saved locations and removes the ones that are no longer saved.
     */
    public final void refreshSavedLocationMarkers() {
        // options maps marker keys to marker options for drawing; ids keeps the same keys as a
        // list for the removal diff and for the cache.
        final HashMap<String, MarkerOptions> options = new HashMap<>();
        final List<String> ids = new ArrayList<>();
        final List<String> cachedNames = state.cachedNames;
        for(SavedLocation savedLocation : savedLocationRepository.getCachedLocations()) {
            if(savedLocation != null) {
                // The key depends on the SavedLocation's hashCode, so a location whose hash
                // changes loses its old marker and gets a new one; two locations with equal hashes
                // share a key and only the later one stays in options.
                final String id = "SAVED_LOCATION_ID_" + savedLocation.hashCode();
                final LatLng latLng = savedLocation.getLatLng();
                final String address = savedLocation.getAddress();
                // getCategory() must not be null; lower-casing makes matching case-insensitive, so
                // "Home" and "HOME" both pick ic_home.
                final String category = savedLocation.getCategory().toLowerCase();

                int drawableId;

                // Pick the marker icon from the category.
                switch (category) {
                    case "home":
                        drawableId = R.drawable.ic_home;
                        break;
                    case "work":
                        drawableId = R.drawable.ic_work;
                        break;
                    case "training":
                        drawableId = R.drawable.ic_map_training;
                        break;
                    case "shopping centre":
                        drawableId = R.drawable.ic_shopping_centre;
                        break;
                    case "bus interchange":
                        drawableId = R.drawable.ic_bus_interchange;
                        break;
                    case "train station":
                        drawableId = R.drawable.ic_train_station;
                        break;
                    case "accommodation":
                        drawableId = R.drawable.ic_map_accommodation;
                        break;
                    case "competition":
                        drawableId = R.drawable.ic_map_competition;
                        break;
                    case "athlete villages":
                        drawableId = R.drawable.ic_map_athletes_village;
                        break;
                    case "school":
                        drawableId = R.drawable.ic_school;
                        break;
                    // A category not listed, for example "park", gets the generic favourite pin.
                    default:
                        drawableId = R.drawable.ic_map_pin_favourite;
                }

                final BitmapDescriptor descriptor = mapFactory.getIconDescriptor(drawableId);
                final MarkerOptions markerOptions = new MarkerOptions()
                        .title(address)
                        .icon(descriptor)
                        .zIndex(1.0f)
                        .position(latLng);
                options.put(id, markerOptions);
                // Builds the same key as options uses, so the cached list and the drawn markers
                // stay in step.
                ids.add("SAVED_LOCATION_ID_" + savedLocation.hashCode());
            }
        }

        // Removes the markers that are no longer included in the saved locations.
        if(cachedNames != null) {
            // Returns the cached list of names minus everything included in the updated set.
            final List<String> namesToRemove = com.google.common.collect.FluentIterable.from(cachedNames)
                    .filter(new ExcludedNamesFilter(ids))
                    .toList();

            // Example: cached [A, B, C] and new ids [B, C, D] give namesToRemove [A]; D is drawn
            // by the update task below. On a call with no cached list, nothing is removed.
            if(!namesToRemove.isEmpty()) {
                final GoogleMapController controller = (GoogleMapController) map;
                controller.executeOnMap(new ClearKeyedEntries(controller, namesToRemove));
            }
        }

        final GoogleMapController controller = (GoogleMapController) map;
        // Queued after any removal, so a marker is cleared before the new set is drawn.
        controller.executeOnMap(new MarkerUpdateTask(controller, options)); // Draw the markers on the map.
        // The next call diffs against this list.
        state.cachedNames = ids; // Cache a reference to all of the currently loaded markers.
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed by the presenter.
        logger.leaveBreadcrumb("w", "backButtonPressed()");
        return false;
    }

    /**
     * Shows the address under the map centre once the camera has stopped moving.
     */
    /** The presenter as the reverse-geocoding steps of the camera listener reach it. */
    public static final class GeocodeBinding {
        /**
         * Passed to ReverseGeocodeFunction so the geocoding step can reach the presenter's state
         * and cache.
         */
        public final PickupPresenter presenter;

        public GeocodeBinding(PickupPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Called on map load, camera idle and camera cancel; onCameraMoveStarted passes this
     * subscription to f0_2.S when a new move begins.
     */
    public final void subscribeToCameraMoves() {
        logger.leaveBreadcrumb("w", "Subscribing to map movement");

        f0_2.S(cameraSubscription);
        // CameraPositionMapper turns camera positions into LatLng values; the 250 ms debounce lets
        // a burst of moves produce one target only after 250 ms pass without a new position.
        final rx.Observable cameraTargets = ((GoogleMapController) map).cameraPositionChanges()
                .map(new CameraPositionMapper(this));
        cameraSubscription = cameraTargets.debounce(250L, TimeUnit.MILLISECONDS, ioScheduler)
                .observeOn(mainScheduler)
                .switchMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object value) {
                        final LatLng latLng = (LatLng) value;
                        if (!addressRepository.containsItem(TripAddress.formatLatLng(latLng))) {
                            showAddressText("");
                        }
                        // The inner stream subscribes to camera positions anew, with the same
                        // mapping and 250 ms debounce, and turns each settled position into
                        // address text through ReverseGeocodeFunction.
                        return ((GoogleMapController) map).cameraPositionChanges()
                                .map(new CameraPositionMapper(PickupPresenter.this))
                                .debounce(250L, TimeUnit.MILLISECONDS, ioScheduler)
                                .flatMap(new ReverseGeocodeFunction(new GeocodeBinding(PickupPresenter.this)));
                    }
                })
                .observeOn(mainScheduler)
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object value) {
                        // The text lands in the field of whatever stage is current when it
                        // arrives.
                        showAddressText((String) value);
                    }
                });
    }

    /**
     * STAGE_TIME and STAGE_SEARCH both reach the default case, which shows the retry prompt
     * instead of setting a tab icon.
     */
    public final void updateOriginIcon() {
        switch (tripStage) {
            case STAGE_PICKUP: {
                view.showCurrentLocation();
                final UserFace face = preferences.getPrimaryUserFace();
                final int iconRes;
                // A switch on an enum throws NullPointerException for null, so getPrimaryUserFace()
                // must not return null here. Faces without their own icon use
                // ic_journey_origin_active.
                switch (face) {
                    case PERSON2:
                        iconRes = R.drawable.ic_journey_origin2_active;
                        break;
                    case PERSON3:
                        iconRes = R.drawable.ic_journey_origin3_active;
                        break;
                    case PERSON4:
                        iconRes = R.drawable.ic_journey_origin4_active;
                        break;
                    case PERSON5:
                        iconRes = R.drawable.ic_journey_origin5_active;
                        break;
                    case PERSON6:
                        iconRes = R.drawable.ic_journey_origin6_active;
                        break;
                    case PERSON7:
                        iconRes = R.drawable.ic_journey_origin7_active;
                        break;
                    case PERSON8:
                        iconRes = R.drawable.ic_journey_origin8_active;
                        break;
                    default:
                        iconRes = R.drawable.ic_journey_origin_active;
                        break;
                }
                view.setSelectedTab(iconRes);
                break;
            }
            case STAGE_DESTINATION:
                view.showCurrentLocation();
                view.setSelectedTab(R.drawable.ic_map_pin);
                break;
            // Covers STAGE_TIME and STAGE_SEARCH as well as any unexpected value.
            default:
                view.showRetryPrompt();
                break;
        }
    }

    @Override
    public void mainActionPressed() {
        logger.leaveBreadcrumb("w", "mainActionButtonPressed()");
        // Without location permission only the not-connected dialog is shown, whatever the stage.
        if(!mapFactory.hasLocationPermission()) {
            bookingController.showNotConnectedDialog(null);
        }
        else {
            f0_2.S(mainActionSubscription);
            switch (tripStage) {
                case STAGE_PICKUP:
                case STAGE_DESTINATION:
                    final GoogleMapController controller = (GoogleMapController) map;
                    // At the two address stages the current camera position is stored through
                    // StoreCameraPosition and passed to MainActionObserver, with
                    // TimeoutTransformer given 250 ms and a ClearPolygonAction.
                    mainActionSubscription = controller.currentCameraPosition()
                            .map(new StoreCameraPosition(controller))
                            .compose(new TimeoutTransformer<>(250L, new ClearPolygonAction(this), ioScheduler, mainScheduler))
                            .observeOn(mainScheduler)
                            .subscribe(new MainActionObserver(this));
                    break;
                // STAGE_TIME has no case, so nothing starts there.
                case STAGE_SEARCH:
                    fetchTrips();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        logger.leaveBreadcrumb("w", "cancelAvailableSearch()");
        state.hasDestination();
    }

    @Override
    public void stop() {
        // Undoes what resume() set up: listeners first, then every stream field, the disposables
        // and dialogs, so a later start() can attach again cleanly.
        logger.leaveBreadcrumb("w", "stop()");
        final GoogleMapController controller = (GoogleMapController) map;
        // Clearing cameraListener and featureListener and removing this from mapLoadedCallbacks
        // matches exactly the three registrations made in resume().
        controller.cameraListener = null;
        controller.mapLoadedCallbacks.remove(this);
        ((GoogleMapController) map).featureListener = null;
        f0_2.S(locationSubscription);
        f0_2.S(tripSubscription);
        f0_2.S(autocompleteSubscription);
        f0_2.S(cameraSubscription);
        f0_2.S(searchResultSubscription);
        f0_2.S(serviceAreaBlobSubscription);
        f0_2.S(originServiceAreaSubscription);
        f0_2.S(mainActionSubscription);
        f0_2.S(tripStateSubscription);
        disposables.clear();
        bookingController.dismissAll();
        view.showTripSearchPanel();
    }

    /**
     * Steps the booking form back by one stage.
     */
    @Override
    public void onPickupTapped() {
        switch (tripStage) {
            // The old pickup point goes into pickupLatLng with cameraMovePending set, so the next
            // onMapPaddingChanged moves the map back to it once.
            case STAGE_DESTINATION:
                logger.leaveBreadcrumb("w", "cancelOrigin(): Removing Origin...");
                final TripAddress pickupAddress = state.pickupAddress;
                state.pickupAddress = null;
                clearOriginMarker();
                tripStage = STAGE_PICKUP;
                // With no pickup left, every service area is loaded through observeServiceAreas
                // instead of the one for a point.
                loadOriginServiceArea();
                updateOriginIcon();
                view.dismissDialogs();
                if(pickupAddress != null) {
                    state.pickupLatLng = pickupAddress.getLatLng();
                    cameraMovePending = Boolean.TRUE;
                }
                break;
            // pickupLatLng is the point onMapPaddingChanged returns to at both address stages, so
            // here it receives the removed destination's point.
            case STAGE_TIME:
                logger.leaveBreadcrumb("w", "cancelDestination(): Removing Destination...");
                final TripAddress destinationAddress = state.destinationAddress;
                state.destinationAddress = null;
                tripStage = STAGE_DESTINATION;
                clearDestinationMarker();
                updateOriginIcon();
                view.showOriginMarker();
                if(destinationAddress != null) {
                    state.pickupLatLng = destinationAddress.getLatLng();
                    cameraMovePending = Boolean.TRUE;
                }
                break;
            // Clearing paymentOptions and sheetExpanded resets the time choice, so updateButtons
            // shows neither now nor later selected; STAGE_PICKUP has no case and does nothing.
            case STAGE_SEARCH:
                state.paymentOptions = null;
                state.sheetExpanded = false;
                tripStage = STAGE_TIME;
                view.hideCurrentLocation();
                updateButtons();
                updateOriginIcon();
                break;
        }
    }

    /**
     * Animates the camera to the given position at the map's current zoom.
     */
    public final void moveCameraTo(final LatLng latLng) {
        // The zoom is read from the controller, so the camera keeps its current level; for example
        // at zoom 16 a saved-location click centres on the location still at zoom 16.
        final GoogleMapController controller = (GoogleMapController) map;
        controller.cameraTarget = latLng;
        final float zoom = controller.currentZoom;
        controller.cameraTarget = latLng;
        controller.applyCameraUpdate(CameraChanges.forTarget(latLng, zoom));
    }

    /**
     * Delegates to the controller's own moveCameraTo, separate from this class's moveCameraTo,
     * which keeps the current zoom through applyCameraUpdate.
     */
    public final void moveMapTo(final LatLng latLng) {
        ((GoogleMapController) map).moveCameraTo(latLng);
    }

    /**
     * Disconnects the location tracker.
     */
    @Override
    public void onViewStopped() {
        // Pairs with the connect() call in subscribeToLocation.
        locationProvider.disconnect();
    }

    // **********************************************************************************
    // ** Bottom Sheet
    // **********************************************************************************

    @Override
    public void expandBottomSheet() {
        // Expanding the sheet restarts location updates through the same path as resume().
        subscribeToLocation();
    }

    /**
     * Used to notify the presenter when the current location button has been tapped.
     */
    @Override
    public void onCurrentLocationClicked() {
        logger.leaveBreadcrumb("w", "currentLocationButtonPressed()");
        // subscribeToLocation stores each fix in destinationLatLng, so this field acts as the
        // current location here.
        final LatLng currentLatLng = state.destinationLatLng;
        if(currentLatLng != null) {
            // Only cached addresses can appear: a point never geocoded returns null,
            // TextUtils.isEmpty holds and the field is cleared.
            final String address = reverseGeocode(currentLatLng);
            if(TextUtils.isEmpty(address)) {
                showAddressText("");
            }
            else {
                showAddressText(address);
            }
            moveCameraTo(currentLatLng);
        }
        else {
            // With no fix yet, the map resets and updates restart; the first fix may then move the
            // camera under the condition in subscribeToLocation.
            logger.logWarning("w", "Current location button pressed without a current location set");
            view.resetMap();
            subscribeToLocation();
        }
    }

    /**
     * Used to listen for updates to the user's current location when the view is activated.
     */
    public final void subscribeToLocation() {
        logger.leaveBreadcrumb("w", "subscribeToCurrentLocationChanges()");
        f0_2.S(locationSubscription);
        // The tracker is connected before its updates are subscribed to.
        locationProvider.connect();
        locationSubscription = locationProvider.getLocationUpdates()
                .observeOn(ioScheduler)
                .filter(new rx.functions.Func1() {
                    @Override
                    public Object call(Object value) {
                        return (Location) value != null;
                    }
                })
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object value) {
                        final Location location = (Location) value;
                        return new LatLng(location.getLatitude(), location.getLongitude());
                    }
                })
                .observeOn(mainScheduler)
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object value) {
                        final LatLng latLng = (LatLng) value;
                        // Every fix overwrites destinationLatLng even when the camera is left
                        // alone.
                        state.destinationLatLng = latLng;
                        view.showMapLoading();
                        // Follow the user only while nothing else has positioned the map.
                        if (!state.mapReady && !state.hasPickup() && !state.serviceAreaLoaded
                                && !((GoogleMapController) map).userInteracted) {
                            // For example, once the user has moved the map, a pickup is set or an
                            // address was chosen, fixes keep updating state but no longer move the
                            // camera.
                            moveCameraTo(latLng);
                        }
                    }
                });
    }

    // **********************************************************************************
    // ** Camera Setup
    // **********************************************************************************

    @Override
    public void onCameraMoveStarted() {
        // mapReady stays true until onCameraIdle or onCameraMoveCanceled clears it, which blocks
        // location fixes from moving the camera during a move.
        f0_2.S(cameraSubscription);
        state.mapReady = true;
    }

    // **********************************************************************************
    // ** Map
    // **********************************************************************************

    @Override
    public void setZoomBoundsAndIconSize() {
        view.setZoomBounds(state.searchState, state.tabIndex);
    }

    public final void updatePassengerCounts() {
        // Reads the clamped passenger count and tabIndex from the view model, so
        // setPassengerCounts must store them before calling this.
        view.setMapPadding(state.searchState, state.tabIndex);
    }

    @Override
    public void setPassengerCounts(int searchState, int tabIndex) {
        // The count is clamped to 1..5: 0 becomes 1 and 9 becomes 5; tabIndex is stored unchanged.
        // fetchTrips sends this value as num_pax and to createTrip.
        state.searchState = Math.max(1, Math.min(5, searchState));
        state.tabIndex = tabIndex;
        updatePassengerCounts();
    }

    @Override
    public void onAddressSelectionFailed() {
        // Syncing first makes a cancelled pickup lookup act on STAGE_PICKUP even if tripStage had
        // moved on.
        syncStageFromMode();

        switch (tripStage) {
            // Only an existing pickup is undone; with none, the failure just resets
            // pendingTapMode.
            case STAGE_PICKUP: {
                final TripAddress pickupAddress = state.pickupAddress;
                if(pickupAddress != null) {
                    final LatLng originLatLng = pickupAddress.getLatLng();
                    state.pickupAddress = null;
                    clearOriginMarker();
                    loadOriginServiceArea();
                    view.dismissDialogs();
                    updateOriginIcon();
                    state.pickupLatLng = originLatLng;
                    cameraMovePending = Boolean.TRUE;
                }
                break;
            }
            // Needs both addresses; the pickup's service area is reloaded and the camera later
            // returns to the removed destination's point.
            case STAGE_DESTINATION: {
                final TripAddress pickupAddress = state.pickupAddress;
                if(pickupAddress != null && state.destinationAddress != null) {
                    final LatLng originLatLng = pickupAddress.getLatLng();
                    final LatLng destinationLatLng = state.destinationAddress.getLatLng();
                    state.destinationAddress = null;
                    view.showOriginMarker();
                    updateOriginIcon();
                    clearDestinationMarker();
                    loadServiceAreaFor(originLatLng);
                    state.pickupLatLng = destinationLatLng;
                    cameraMovePending = Boolean.TRUE;
                }
                break;
            }
        }
        // Reset on every path so a later result is not routed by a stale mode.
        pendingTapMode = TAP_NONE;
    }

    public final void syncStageFromMode() {
        // TAP_NONE and any unlisted value leave tripStage as it was.
        switch(pendingTapMode) {
            case TAP_NONE:
                return;
            case TAP_PICKUP:
                tripStage = STAGE_PICKUP;
                break;
            case TAP_DESTINATION:
                tripStage = STAGE_DESTINATION;
                break;
        }
    }

    /**
     * Moves the form to the first stage that is still missing its input.
     */
    public final void updateStage() {
        // Example: with both addresses set, sheetExpanded false and no stored time the form lands
        // on STAGE_TIME; after onTripTimeChanged stores a time, or showEmptyState sets
        // sheetExpanded, it lands on STAGE_SEARCH.
        final TripAddress pickupAddress = state.pickupAddress;
        if(pickupAddress == null) {
            view.dismissDialogs();
            tripStage = STAGE_PICKUP;
        }
        else if(state.destinationAddress == null) {
            view.showOriginMarker();
            tripStage = STAGE_DESTINATION;
        }
        else if(!state.sheetExpanded && state.paymentOptions == null) {
            view.hideCurrentLocation();
            updateButtons();
            tripStage = STAGE_TIME;
        }
        else {
            view.showSearchButton();
            updatePassengerCounts();
            tripStage = STAGE_SEARCH;
        }
        updateOriginIcon();
    }

    public final void updateButtons() {
        // A stored time takes priority and marks "later" selected; sheetExpanded alone marks
        // "now"; with neither, both buttons are unselected and the time is cleared.
        final ZonedTime dateTime = state.paymentOptions;
        if(dateTime != null) {
            final boolean transientFlag = state.transientFlag;
            view.setNowSelected(Boolean.FALSE);
            view.setLaterSelected(Boolean.TRUE);
            view.showDepartureTime(transientFlag, dateTime);
        }
        else if(state.sheetExpanded) {
            view.setNowSelected(Boolean.TRUE);
            view.setLaterSelected(Boolean.FALSE);
            view.clearDepartureTime();
        }
        else {
            view.setNowSelected(Boolean.FALSE);
            view.setLaterSelected(Boolean.FALSE);
            view.clearDepartureTime();
        }
    }

    // **********************************************************************************
    // ** Autocomplete
    // **********************************************************************************

    @Override
    public void hideDestinationPin() {
        // Recording TAP_DESTINATION routes the autocomplete result into the destination branch;
        // the third argument comes from getPassengerLimit().
        pendingTapMode = TAP_DESTINATION;
        openAutocomplete(
                R.string.preferred_drop_off,
                R.string.set_drop_off_on_map,
                dependencies.getPassengerLimit()
        );
    }

    @Override
    public void showPickupMarker() {
        // Pickup counterpart of hideDestinationPin; the third argument comes from
        // getMaxPassengers().
        pendingTapMode = TAP_PICKUP;
        openAutocomplete(
                R.string.preferred_pick_up,
                R.string.set_pick_up_on_Map,
                dependencies.getMaxPassengers()
        );
    }

    /**
     * A cache lookup only: the key is the formatLatLng string, so only points that format to the
     * same string match, and a miss returns null.
     */
    public final String reverseGeocode(final LatLng latLng) {
        final String id = TripAddress.formatLatLng(latLng);
        final GeocoderCache.CacheEntry entry = addressRepository.getItem(id);
        return (String) (entry == null ? null : entry.getValue());
    }

    /**
     * start() passes the fallback point; onBackPressedDuringAnimation passes null and uses only
     * the route's bounds.
     */
    public final TripRouteBase createQuoteRequest(final LatLng latLng) {
        final RouteFactory routeFactory = dependencies.getAnalytics();
        return routeFactory.createRoute(BookingStage.FIND_TRIP, null, state.pickupAddress, state.destinationAddress, latLng);
    }

    @Override
    public void onSavedLocationClicked(LatLng location, String address) {
        // Caching the tapped location as a TripAddress lets later lookups of the same point return
        // its name.
        final TripAddress tripAddress = TripAddress.create(address, null, location, null, null);
        addressRepository.putItem(tripAddress);
        state.pickupLatLng = location;

        // At STAGE_TIME and STAGE_SEARCH no field changes, but pickupLatLng is still overwritten
        // and the camera still moves.
        switch (tripStage) {
            case STAGE_PICKUP:
                view.showTitle(address);
                break;
            case STAGE_DESTINATION:
                view.showMessage(address);
                break;
        }
        moveCameraTo(location);
    }

    /**
     * @param text - the string shown in the address field of the current stage.
     */
    public final void showAddressText(final String text) {
        // STAGE_TIME and STAGE_SEARCH have no address field, so text is dropped there.
        switch (tripStage) {
            case STAGE_PICKUP:
                view.showTitle(text);
                break;
            case STAGE_DESTINATION:
                view.showMessage(text);
                break;
        }
    }

    @Override
    public void onMoreInfoClicked() {
        // When the parsed config is null or its serviceAreas list is empty nothing is shown;
        // serviceAreas is assumed non-null whenever config is.
        final String json = preferences.preferences.getString("service_area_config", "");
        // Strip the escaping around nested JSON objects before parsing.
        final String cleaned = json.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
        // Example: the stored text {"areas":"{\"x\":1}"} loses its backslashes, then "{ and }"
        // become { and }, giving {"areas":{"x":1}}. Every backslash is removed, including ones
        // inside ordinary string values.
        final ServiceAreaInfoConfig config = new Gson().fromJson(cleaned, ServiceAreaInfoConfig.class);
        if(config != null && !config.serviceAreas.isEmpty()) {
            // The service areas are handed to the view as a new list.
            view.showServiceAreaInfo(new ArrayList<>(config.serviceAreas));
        }
    }

    /**
     * Opens the address autocomplete near the selected map position.
     *
     * @param preferredLabelRes - the hint text label string resource ID.
     * @param DraggableLabelRes - the label string resource ID for picking on the map.
     */
    public final void openAutocomplete(final int preferredLabelRes, final int DraggableLabelRes, final int emptyStringRes) {
        logger.leaveBreadcrumb("w", "Showing Autocomplete... ");

        final LatLng userLatLng = state.pickupLatLng;
        if(userLatLng != null) reverseGeocode(userLatLng) ;

        // The fourth argument is an empty string and the location is pickupLatLng, which may be
        // null.
        view.showPickupMarker(
                preferredLabelRes,
                DraggableLabelRes,
                emptyStringRes,
                "",
                userLatLng
        );
    }

    @Override
    public void onAddressSelected(final TripAddress address) {
        // The chosen address is cached first so later reverse lookups of its point return its
        // name.
        logger.leaveBreadcrumb("w", "autocompleteAddressPressed(): " + address);
        addressRepository.putItem(address);

        syncStageFromMode();

        switch (tripStage) {
            case STAGE_PICKUP:
                // pickupLatLng is set in both branches; with no pickup yet the map moves at once,
                // otherwise the old pickup is cleared and the move waits for onMapPaddingChanged
                // through cameraMovePending.
                state.pickupLatLng = address.getLatLng();
                if(state.pickupAddress == null) {
                    view.showTitle(address.getNameOrEmpty());
                    moveMapTo(address.getLatLng());
                }
                else {
                    view.showTitle(address.getNameOrEmpty());
                    state.pickupAddress = null;
                    view.dismissDialogs();
                    updateOriginIcon();
                    clearOriginMarker();
                    loadOriginServiceArea();
                    cameraMovePending = Boolean.TRUE;
                }
                // Setting serviceAreaLoaded stops later location fixes from moving the camera away
                // from the chosen address.
                state.serviceAreaLoaded = true;
                break;
            case STAGE_DESTINATION:
                state.pickupLatLng = address.getLatLng();
                if(state.destinationAddress == null) {
                    view.showMessage(address.getNameOrEmpty());
                    moveMapTo(address.getLatLng());
                }
                else {
                    view.showMessage(address.getNameOrEmpty());
                    state.destinationAddress = null;
                    view.showOriginMarker();
                    updateOriginIcon();
                    clearDestinationMarker();
                    // Reloads the pickup's own service area only when a pickup exists.
                    if (state.pickupAddress != null) {
                        loadServiceAreaFor(state.pickupAddress.getLatLng());
                    }
                    cameraMovePending = Boolean.TRUE;
                }
                state.serviceAreaLoaded = true;
                break;
        }
        // Reset on both paths, as in onAddressSelectionFailed.
        pendingTapMode = TAP_NONE;
    }

    // **********************************************************************************
    // ** Service Area
    // **********************************************************************************

    public final void clearDestinationMarker() {
        ((GoogleMapController) map).removeMarker("destination_marker");
    }

    /**
     * Uses the same "origin_marker" key that drawOriginMarker adds under.
     */
    public final void clearOriginMarker() {
        ((GoogleMapController) map).removeMarker("origin_marker");
    }

    /**
     * The icon follows the primary user face through FaceIconResolver; z-index 2 keeps it above
     * saved-location markers at 1.0.
     */
    public final void drawOriginMarker(final LatLng latLng) {
        final int iconRes = FaceIconResolver.getIconRes(preferences.getPrimaryUserFace());
        final MarkerOptions markerOptions = new MarkerOptions()
                .icon(mapFactory.getIconDescriptor(iconRes))
                .zIndex(2.0f)
                .position(latLng);
        ((GoogleMapController) map).addMarker("origin_marker", markerOptions);
    }

    /**
     * The destination marker is cleared and not redrawn here; with a pickup the origin marker is
     * drawn and its service area loaded, then the map moves to the destination when one exists.
     */
    public final void restoreCamera() {
        final TripAddress destinationAddress = state.destinationAddress;
        ((GoogleMapController) map).defaultZoom = DEFAULT_ZOOM;
        clearDestinationMarker();
        if(state.hasPickup()) {
            final LatLng originLatLng = state.pickupAddress.getLatLng();
            drawOriginMarker(originLatLng);
            loadServiceAreaFor(originLatLng);
        }
        if(destinationAddress != null) {
            moveMapTo(destinationAddress.getLatLng());
        }
    }

    /**
     * Both loaders feed replaceServiceArea but use separate subscription fields, so a point load
     * and an all-areas load can run together and whichever emits last stays drawn.
     */
    public final void loadServiceAreaFor(final LatLng latLng) {
        f0_2.S(originServiceAreaSubscription);
        originServiceAreaSubscription = mapFactory.observeServiceAreaForLocation(latLng)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object value) {
                        replaceServiceArea((ServiceAreaBlob) value);
                    }
                });
    }

    /**
     * Used when no pickup is set, so every service area is drawn rather than one point's.
     */
    public final void loadOriginServiceArea() {
        f0_2.S(serviceAreaBlobSubscription);
        serviceAreaBlobSubscription = mapFactory.observeServiceAreas()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object value) {
                        replaceServiceArea((ServiceAreaBlob) value);
                    }
                });
    }

    /**
     * Removes the polygons of the previous service area, then draws and keeps the new one.
     */
    public final void replaceServiceArea(final ServiceAreaBlob blob) {
        // The previous outer polygon and each of its holes are removed by id; these removals are
        // queued before the new polygons are added.
        final ServiceAreaBlob previous = state.serviceAreaBlob;
        if(previous != null) {
            final String id = previous.getId();
            final List<ServiceAreaBlobHole> holes = previous.getHoles();
            final GoogleMapController controller = (GoogleMapController) map;
            controller.executeOnMap(new RemovePolygon(controller, id));
            final int size = holes.size();
            for(int i = 0; i < size; i++) {
                controller.executeOnMap(new RemovePolygon(controller, holes.get(i).getId()));
            }
        }
        drawServiceArea(blob);
        // Stored after drawing so the next replacement knows which ids to remove.
        state.serviceAreaBlob = blob;
    }

    /**
     * Does not touch the view model, which lets the constructor redraw a stored blob without
     * removing anything; getHoles() must not be null.
     */
    public final void drawServiceArea(final ServiceAreaBlob blob) {
        final String id = blob.getId();
        final List<ServiceAreaBlobHole> holes = blob.getHoles();
        final PolygonOptions polygonOptions = mapFactory.createServiceAreaPolygon(blob);
        final GoogleMapController controller = (GoogleMapController) map;
        controller.executeOnMap(new AddOrUpdatePolygon(controller, id, polygonOptions));
        final int size = holes.size();
        // Each hole is drawn as its own polygon under its own id.
        for(int i = 0; i < size; i++) {
            final ServiceAreaBlobHole hole = holes.get(i);
            final PolygonOptions holeOptions = mapFactory.createHolePolygon(hole);
            controller.executeOnMap(new AddOrUpdatePolygon(controller, hole.getId(), holeOptions));
        }
    }

    // **********************************************************************************
    // ** Trip Search
    // **********************************************************************************

    private void fetchTrips() {
        // The previous search subscription is passed to f0_2.S before a new one starts.
        logger.leaveBreadcrumb("w", "fetchTrips()");
        f0_2.S(searchResultSubscription);
        // FetchTripsCancelListener is attached to the progress dialog.
        bookingController.showProgressDialog(new FetchTripsCancelListener(this));
        final Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name = "findTrip_pressed";
        event.addProperty("pickup_location", state.getPickupName());
        event.addProperty("dropoff_location", state.getDestinationName());
        // The passenger count is sent as text in the event.
        event.addProperty("num_pax", String.valueOf(state.searchState));

        // With "now" selected, sheetExpanded overrides any picked time; with neither chosen, a
        // fresh ZonedTime is used.
        ZonedTime timeSelection = state.paymentOptions != null ? state.paymentOptions : new ZonedTime();
        // Example: with "now" chosen at 10:42:37 the request time becomes 10:42:00, since
        // withSecondOfMinute(0) zeroes the seconds.
        if(state.sheetExpanded) {
            timeSelection = new ZonedTime().withSecondOfMinute(0);
        }

        // Steps run in order: createTrip, TripSearchFunction, SearchStartCallback on main,
        // TripSearchPollFunction on the io scheduler, SearchErrorCallback on main, then
        // ExpiredTokenRetry; the time is sent as its toString() text.
        final rx.Observable tripsObservable = mapFactory.createTrip(
                        state.pickupAddress,
                        state.destinationAddress,
                        state.searchState,
                        state.tabIndex,
                        timeSelection.toString(),
                        state.transientFlag)
                .flatMap(new TripSearchFunction(this))
                .observeOn(mainScheduler)
                .doOnNext(new SearchStartCallback(this))
                .observeOn(ioScheduler)
                .flatMap(new TripSearchPollFunction(this))
                .observeOn(mainScheduler)
                .doOnNext(new SearchErrorCallback(this))
                .observeOn(ioScheduler)
                .compose(new ExpiredTokenRetry<>(this, view, dependencies));
        // Errors pass through SearchErrorHandler by way of the lifted ErrorFilterOperator before
        // reaching TripSearchObserver.
        final ErrorFilterOperator errorFilter = new ErrorFilterOperator<>(new SearchErrorHandler(this));

        searchResultSubscription = tripsObservable.lift(errorFilter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new TripSearchObserver(this));
    }

    /**
     * Passes a search result on unless it failed or finished without any offerings;
     * otherwise emits an error carrying the result's message.
     */
    public static rx.Observable buildSearchResult(final PickupPresenter presenter, final ServiceOfferingSearches searchResult) {
        // Example: "pending" with no offerings passes on; "Completed" with 3 offerings passes on;
        // "completed" with a null list and any "error" status become errors.
        final boolean hasErrors;
        final boolean isFinished;
        final boolean hasOfferings;

        // Comparisons ignore case, and a null status matches none of the three strings.
        hasErrors = "error".equalsIgnoreCase(searchResult.getStatus());

        isFinished = "completed".equalsIgnoreCase(searchResult.getStatus())
                || "complete with errors".equalsIgnoreCase(searchResult.getStatus());

        hasOfferings = searchResult.getServiceOfferings() != null && searchResult.getServiceOfferings().size() > 0;

        // A search still running passes even without offerings; only an error or a finished search
        // with nothing found is rejected.
        if (!hasErrors && (!isFinished || hasOfferings)) {
            return rx.Observable.just(searchResult);
        } else {
            // The result's own message is used unless TextUtils.isEmpty holds for it, in which case the
            // generic oops string is shown.
            final String errorMsg = TextUtils.isEmpty(searchResult.getMessage())
                      ? presenter.dependencies.getHostContext().getString(R.string.oops_something_went_wrong)
                      : searchResult.getMessage();

            // The message chosen above travels inside a FragmentStateException.
            return rx.Observable.error(new FragmentStateException(errorMsg));
        }
    }

    @Override
    public void onBackPressedDuringAnimation() {
        // Progress is shown, the running search subscription is passed to f0_2.S and dialogs are
        // dismissed before the camera animates to the route's bounds.
        view.showProgress();
        f0_2.S(searchResultSubscription);
        bookingController.dismissAll();
        final LatLngBounds bounds = createQuoteRequest(null).getBounds();
        ((GoogleMapController) map).animateCameraToBounds(bounds, true);
    }

    @Override
    public void onCameraIdle() {
        // Idle and cancel both clear mapReady and restart the geocoding stream, so location fixes
        // may move the camera again.
        state.mapReady = false;
        subscribeToCameraMoves();
    }

    @Override
    public void onCameraMoveCanceled() {
        state.mapReady = false;
        subscribeToCameraMoves();
    }

    @Override
    public void refreshState() {
        // Saved-location markers are refreshed first, and other markers only once the map reports
        // ready.
        refreshSavedLocationMarkers();
        if(view.isMapReady()) {
            view.showProgress();
            view.refreshMarkers();
        }
    }

    @Override
    public void showEmptyState() {
        // Choosing "now" sets sheetExpanded, clears any stored time and sets transientFlag; with
        // both addresses set, updateStage then reaches STAGE_SEARCH.
        state.sheetExpanded = true;
        state.paymentOptions = null;
        state.transientFlag = true;
        updateButtons();
        updateStage();
    }

    @Override
    public void onTripTimeChanged(final boolean transientFlag, final ZonedTime dateTime) {
        logger.leaveBreadcrumb("w", "confirmDateTime()");
        // Clearing sheetExpanded makes updateButtons mark "later" with the stored time.
        state.sheetExpanded = false;
        state.transientFlag = transientFlag;
        state.paymentOptions = dateTime;
        updateButtons();
        updateStage();
    }

    @Override
    public void onMapLoaded() {
        // A loaded map starts the camera-geocoding stream.
        subscribeToCameraMoves();
    }

    @Override
    public void resume() {
       ((GoogleMapController)map).cameraListener = this;
       ((GoogleMapController)map).addOnMapLoadedCallback(this);
       ((GoogleMapController)map).featureListener = this;
       // start() calls resume() at its end, so a first start also begins location updates.
       subscribeToLocation();
    }

    @Override
    public void onMapPaddingChanged() {
        // Moves once to pickupLatLng, then clears the flag so later padding changes leave the
        // camera alone; the Boolean is unboxed here, so it must not be null.
        if (cameraMovePending) {
            moveMapTo(state.pickupLatLng);
            cameraMovePending = Boolean.FALSE;
        }
    }
}
