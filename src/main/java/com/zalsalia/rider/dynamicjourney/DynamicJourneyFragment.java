/*
 * Runs the live journey screen: a map with an animated route, markers and a stop overlay, plus a
 * bottom sheet that lists journey stages and buttons that forward clicks to a presenter. The
 * fragment acts as view, service and dependency provider for a JourneyPresenter built in
 * onViewCreated. It gives that presenter REST observables, Rx schedulers, map option builders and
 * UI callbacks. A GoogleMapController wraps a child map fragment and reports camera events back
 * here: these clear the route overlay, and when the camera settles the stop markers are refreshed.
 * Map, presenter and stop views are created in onViewCreated, started in onResume, and released in
 * onPause, onStop and onDestroy; the references are nulled only in onDestroy.
 */
package com.zalsalia.rider.dynamicjourney;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amalbit.trail.Route;
import com.amalbit.trail.RouteOverlayView;
import com.zalsalia.rider.TravellerApplication;
import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.BookingCancellation;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.rider.models.SurveyOption;
import com.zalsalia.rider.models.Vehicle;
import com.zalsalia.rider.models.VehicleLocation;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.rider.views.widgets.BridjEtaMarkerInfoWindow;
import com.zalsalia.rider.wifi.WifiDialogFragment;
import com.zalsalia.rider.wifi.WifiInfo;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.assetpacks.f0_2;

import app.survey.CancellationSurveyFragment;
import app.survey.SurveyDismissListener;

import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.DimenUtils;
import app.rider.support.DrawableBitmaps;
import app.rider.support.ErrorLogger;
import app.rider.support.ApiConfig;
import app.rider.support.AppPreferences;
import app.rider.support.ListenerRegistry;
import app.rider.support.LocationTracker;
import app.rider.support.TripTimeFormatter;

import rx.Observable;
import rx.Scheduler;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import home.HomeView;

import app.ui.nav.BaseFragment;

import core.DependencyProvider;

import app.model.constants.SettingsManager;

import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.map.SetMapStyle;

import mapping.DialogManager;
import mapping.MapStyle;
import mapping.MapLifecycleListener;
import mapping.LocationSource;

import animation.RouteAnimator;

import journey.BottomSheetStateCallback;
import journey.JourneyFragmentHost;
import journey.JourneyPresenter;
import journey.JourneyService;
import journey.JourneyStateHelper;
import journey.JourneyView;
import journey.JourneyViewCallbacks;
import journey.SlideMenuLayoutListener;

import stages.JourneyStageAdapter;

import app.stops.overlay.RemoveStopsAction;
import app.stops.overlay.StopMarkerRefresher;
import app.stops.overlay.UpcomingStopsView;

import marker.StopMarkerView;

import app.trip.summary.SummaryBase;

import faces.FaceIconResolver;

import mvp.BaseDialogView;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class DynamicJourneyFragment extends BaseFragment implements JourneyView, JourneyService, JourneyFragmentHost,
        DependencyProvider, maps.MapWrapper.CameraMoveListener, maps.MapWrapper.CameraIdleListener, maps.MapWrapper.CameraMoveStartedListener, SurveyDismissListener {
    /**
     * Evaluates to "dynamicjourneyfragment.journey"; getJourney reads the Journey parcelable
     * stored under this key in the fragment arguments.
     */
    public static final String JOURNEY_ARGUMENT_KEY = "DynamicJourneyFragment".toLowerCase() + ".journey";

    @BindView(R.id.cancel_booking_button)
    public BridjButton m_cancelBookingButton;

    @BindView(R.id.done_button)
    public Button m_doneButton;

    @BindColor(R.color.tertiary_black_semi_transparent)
    public int m_dropoffCircleColor;

    @BindDimen(R.dimen.dynamic_journey_map_dotted_line_width)
    public int m_dottedPolylineWidth;

    @BindDimen(R.dimen.dynamic_journey_map_dotted_line_gap_length)
    public float m_dottedPolylineGapLength;

    @BindColor(R.color.primary_theme)
    public int m_polylineColor;

    @BindView(R.id.slide_up_menu)
    public FrameLayout m_slideUpMenu;

    @BindView(R.id.recyclerJourneyStage)
    public RecyclerView m_journeyStageRecyclerView;

    @BindView(R.id.mapOverlayView)
    public RouteOverlayView m_routeOverlayView;

    @BindView(R.id.mapOverlayLayout)
    public StopOverlayLayout m_stopOverlayLayout;

    @BindView(R.id.show_wifi_button)
    public ImageButton m_showWifi;

    @BindView(R.id.recenter_button)
    public ImageView m_recenterButton;

    @BindView(R.id.trip_alert_label)
    public TextView m_tripAlertLabel;

    @BindDimen(R.dimen.dynamic_journey_map_extra_padding)
    public int m_extraMapPadding;

    /**
     * Set by bindHomeRouter while attaching; refreshStages uses it to go back to the map, so it
     * must be bound before any dialog callback runs.
     */
    public HomeView homeRouter;

    /**
     * Created in onViewCreated and nulled in onDestroy; every lifecycle and click method that
     * calls it assumes the view has been created.
     */
    public JourneyViewCallbacks presenter;
    /**
     * Comes from the saved instance state when one was stored under "dynamic.journey.view_model",
     * otherwise it is built fresh from the argument journey.
     */
    public DynamicJourneyViewModel viewModel;

    public Unbinder unbinder;

    /**
     * Wraps the child map fragment. onSaveInstanceState, onResume and releaseResources dereference
     * it, so it must not be null while the view exists.
     */
    public GoogleMapController mapPresenter;

    /**
     * Pairs the map controller with a MapStyle; getAnalytics hands this object out, and a
     * MapLifecycleListener drives it from the map lifecycle.
     */
    public DialogManager routePresenter;

    public JourneyStageAdapter journeyStageAdapter;

    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created lazily on the first createEtaMarkerInfoWindow call and reused after that, so every
     * ETA update changes the same view; onDestroy drops it.
     */
    public BridjEtaMarkerInfoWindow etaInfoWindow;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber; observeLoadingState
     * exposes it, and nothing in this class emits on it.
     */
    public BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();
    /**
     * A PublishSubject sends only values emitted after a subscriber joins, so subscribers miss
     * earlier stop lists.
     */
    public PublishSubject<List<JourneyStop>> stopsSubject = PublishSubject.create();
    /**
     * Created in onCreate, so createDialogHelper and the alert methods see null before that point.
     */
    public DialogHelper dialogManager;


    public DynamicJourneyFragment() {
        currentStagePosition = 0;
    }

    /**
     * Holds the last position that setSelectedStage scrolled to; it starts at 0 from the
     * constructor.
     */
    public int currentStagePosition;

    /**
     * Builds a new LocationTracker on every call, using fixed numeric settings and the current
     * context; the settings lookups before it discard their results.
     */
    @Override
    public LocationTracker getPreferences() {
        Context context = getContext();
        SettingsManager.getSettings();
        SettingsManager.getSettings();
        return new LocationTracker(context, 100, 10000, 5000);
    }

    @Override
    public TripTimeFormatter getLocationProvider() {
        Context context = getContext();
        return new TripTimeFormatter(context);
    }

    @Override
    public DialogHelper createDialogHelper() {
        return dialogManager;
    }

    @Override
    public DialogManager getAnalytics() {
        return routePresenter;
    }

    @Override
    public boolean isMapInteractive() {
        // Returns true only while the cancellation survey dialog, added under the tag
        // "SurveyFragment" by showSurvey, is attached to the child fragment manager.
        return getChildFragmentManager().findFragmentByTag("SurveyFragment") != null;
    }

    /**
     * Shows the recenter button after the map moves; hideRecenterButton is its counterpart.
     */
    @Override
    public void onMapMoved() {
        m_recenterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecenterButton() {
        m_recenterButton.setVisibility(View.GONE);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Clears the route overlay whatever the reason code, so user gestures and programmatic
        // moves alike stop and remove the arc animation.
        clearRouteOverlay();
    }

    /**
     * Called from exactly one onAttach overload. It fails fast with a RuntimeException when the
     * host does not implement HomeView, because refreshStages needs homeRouter.
     */
    public void bindHomeRouter(Context context) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onAttach()");
        if (!(context instanceof HomeView)) {
            throw new RuntimeException(context.toString() + " must implement HomeRouter");
        }
        homeRouter = (HomeView) context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onSaveInstanceState()");
        // The map controller and the presenter write their own state before super, so both must
        // exist, which means the view must already have been created.
        mapPresenter.saveInstanceState(outState);
        presenter.saveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void showSurvey(List<SurveyOption> surveyOptions, int attemptsRemaining) {
        // Builds a CancellationSurveyFragment from string resources, the booking id of the
        // argument journey, the options and the remaining-attempt count. It is shown under the
        // "SurveyFragment" tag that isMapInteractive and dismissSurvey look up.
        String title = getString(R.string.booking_cancellation_survey_title);
        String message = getString(R.string.booking_cancellation_survey_message);
        String targetId = getJourney().getBookingId();

        Bundle args = new Bundle();
        args.putString("KEY_SURVEY_TITLE", title);
        args.putString("KEY_SURVEY_MESSAGE", message);
        args.putString("KEY_SURVEY_TARGET_ID", targetId);
        // The options list is wrapped in an ArrayList because Bundle.putParcelableArrayList takes
        // only that type.
        args.putParcelableArrayList("KEY_SURVEY_OPTIONS", new ArrayList<>(surveyOptions));
        args.putInt("KEY_SURVEY_ADDITIONAL_INFO_LIMIT", attemptsRemaining);

        CancellationSurveyFragment dialog = new CancellationSurveyFragment();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "SurveyFragment");
    }

    @Override
    public MarkerOptions createDestinationMarker(LatLng destinationPoint) {
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        Bitmap dropoffBitmap = DrawableBitmaps.createBitmapFromResource(getContext(),
                FaceIconResolver.getIconRes(preferences.getPrimaryUserFace()),
                R.dimen.dynamic_journey_map_circle_marker_size, R.dimen.dynamic_journey_map_circle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 2.0F;
        options.y = 0.5F;
        options.E1 = 0.5F;
        options.x = BitmapDescriptorFactory.fromBitmap(dropoffBitmap);
        options.v(destinationPoint);
        return options;
    }

    @Override
    public MarkerOptions createPickupMarker(LatLng pickUpLocation) {
        // Uses the rectangle drawable and size; the label comes from the current stop of the
        // journey's current stage, read again from the arguments on each call.
        Bitmap pickupBitmap = DrawableBitmaps.createBitmapFromResource(
                getContext(), R.drawable.shape_bg_theme_size_medium,
                R.dimen.dynamic_journey_map_rectangle_marker_size, R.dimen.dynamic_journey_map_rectangle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 1.0F;
        options.y = 0.5F;
        options.E1 = 0.5F;
        options.d = getJourney().getCurrentStage().getCurrentStop().getName();
        options.x = BitmapDescriptorFactory.fromBitmap(pickupBitmap);
        options.v(pickUpLocation);
        return options;
    }

    @Override
    public MarkerOptions createOriginMarker(LatLng origin) {
        // Same construction as the pickup marker but with the large circle drawable, labelled with
        // the journey's pickup address name.
        Bitmap originBitmap = DrawableBitmaps.createBitmapFromResource(getContext(),
                R.drawable.shape_circle_bg_theme_size_large, R.dimen.dynamic_journey_map_circle_marker_size,
                R.dimen.dynamic_journey_map_circle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 1.0F;
        options.y = 0.5F;
        options.E1 = 0.5F;
        options.d = getJourney().getPickupAddress().getName();
        options.x = BitmapDescriptorFactory.fromBitmap(originBitmap);
        options.v(origin);
        return options;
    }

    @Override
    public MarkerOptions createVehicleMarker(LatLng transitVehicleLocation) {
        // Uses the map pin drawable at the circle-marker size, with the same constants as the
        // destination marker.
        Bitmap pickupBitmap = DrawableBitmaps.createBitmapFromResource(getContext(), R.drawable.ic_map_pin,
                R.dimen.dynamic_journey_map_circle_marker_size, R.dimen.dynamic_journey_map_circle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 2.0F;
        options.y = 0.5F;
        options.E1 = 0.5F;
        options.x = BitmapDescriptorFactory.fromBitmap(pickupBitmap);
        options.v(transitVehicleLocation);
        return options;
    }

    @Override
    public MarkerOptions createStopMarker(LatLng position, float bearing) {
        // anchor and info window anchor follow the marker rotation
        float offsetX = (float) (Math.sin(bearing * 3.1415927F / 180.0F) * 0.5 + 0.5);
        // Negating the bearing mirrors the sine and leaves the cosine unchanged. For bearing 90
        // this gives offsetX 1.0, offsetY 0.5, infoWindowOffsetX 0.0 and infoWindowOffsetY 0.5.
        // For bearing 0 it gives 0.5, 0, 0.5 and 0. Every value stays between 0 and 1.
        double reverseRadians = -bearing * 3.1415927F / 180.0F;
        float offsetY = (float) -(Math.cos(reverseRadians) * 0.5 - 0.5);
        float infoWindowOffsetX = (float) (Math.sin(reverseRadians) * 0.5 + 0.5);
        float infoWindowOffsetY = (float) -(Math.cos(reverseRadians) * 0.5 - 0.5);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 3.0F;
        options.I1 = bearing;
        options.y = offsetX;
        options.E1 = offsetY;
        options.J1 = infoWindowOffsetX;
        options.K1 = infoWindowOffsetY;
        options.x = BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle);
        options.v(position);
        return options;
    }


    @Override
    public CircleOptions createAccuracyCircle(LatLng destinationPoint) {
        // Built from the bound dropoff color and the given point, plus fixed constants; the
        // settings lookup before the constant discards its result.
        CircleOptions options = new CircleOptions();
        options.q = 0.0F;
        options.y = m_dropoffCircleColor;
        SettingsManager.getSettings();
        options.d = 450.0;
        options.c = destinationPoint;
        return options;
    }

    @Override
    public PolylineOptions createRoutePolyline() {
        // The pattern list repeats a Dot followed by a Gap whose length comes from the bound
        // dimension. The width and color come from bound resources, and the options carry no
        // points.
        PolylineOptions options = new PolylineOptions();
        options.E1 = false;
        options.d = m_dottedPolylineWidth;
        options.q = m_polylineColor;
        options.J1 = Arrays.asList(new PatternItem[]{new Dot(), new Gap(m_dottedPolylineGapLength)});
        return options;
    }

    @Override
    public void drawRoute(List<LatLng> waypoints) {
        // Skips drawing until the view is bound and the map has loaded, because the route builder
        // needs a camera position and a projection.
        if (m_routeOverlayView != null && mapPresenter.mapLoaded) {
            // Existing routes are removed first, so each call leaves at most the one new arc on
            // the overlay.
            m_routeOverlayView.removeRoutes();
            new Route.Builder(this.m_routeOverlayView)
                    .setRouteType(RouteOverlayView.RouteType.ARC)
                    .setCameraPosition((CameraPosition) mapPresenter.currentCameraPosition().toBlocking().first())
                    .setProjection((maps.MapProjection) mapPresenter.getProjection().toBlocking().first())
                    .setLatLngs(waypoints)
                    .setSecondAnimaion(false)
                    .setShadowEnabled(false)
                    .create();
        }
    }

    @Override
    public void showInvalidTokenErrorDialog() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "showInvalidTokenErrorDialog()");
        // Uses the parent fragment manager, not the child one used for the survey.
        InvalidTokenFragment.showDialog(getFragmentManager());
    }

    public Journey getJourney() {
        // Re-reads the argument Bundle on every call, so the fragment must be created with
        // arguments holding a Journey under JOURNEY_ARGUMENT_KEY.
        return getArguments().getParcelable(JOURNEY_ARGUMENT_KEY);
    }

    @Override
    public void showSnackbar(int messageId, String errorMessage) {
        // errorMessage fills the format argument of the messageId string; the error's action runs
        // refreshStages, which returns to the map.
        dialogManager.showError(getString(messageId, errorMessage), new Runnable() {
            @Override
            public void run() {
                refreshStages();
            }
        });
    }

    @Override
    public k0_2 getFragmentManager2() {
        return new k0_2();
    }

    @Override
    public void scrollToStage(int content, int stageIndex) {
        // content and stageIndex go straight to showAlertWithOk with an OK label, and the OK
        // action leaves the screen through refreshStages.
        dialogManager.showAlertWithOk(content, stageIndex, R.string.ok_btn_text, new Runnable() {
            @Override
            public void run() {
                refreshStages();
            }
        });
    }

    @Override
    public Observable<Journey> loadJourney(String journeyToken) {
        return RestClient.INSTANCE.getJourney(journeyToken);
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Going by the code, true shows the cancel-booking button and false removes it from
        // layout.
        if (isLoading) {
            m_cancelBookingButton.setVisibility(View.VISIBLE);
        } else {
            m_cancelBookingButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCancelEnabled(boolean enabled) {
        // Toggles the done button, not the cancel button.
        if (enabled) {
            m_doneButton.setVisibility(View.VISIBLE);
        } else {
            m_doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public BehaviorSubject<Boolean> observeLoadingState() {
        return this.visibilitySubject;
    }

    @Override
    public PublishSubject<List<JourneyStop>> observeJourneyStops() {
        return this.stopsSubject;
    }

    @Override
    public Scheduler getComputationScheduler() {
        // Rx computation pool for off-main-thread work; getViewScheduler below returns the Android
        // main thread for touching views.
        return rx.schedulers.Schedulers.computation();
    }

    @Override
    public DynamicJourneyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Scheduler getViewScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public Observable<VehicleLocation> loadVehicleLocation(String bookingId, String vehicleId) {
        // The request is built from ApiConfig.baseUrl and vehicleId only; bookingId is not passed
        // on.
        return RestClient.INSTANCE.getVehicleLocation(ApiConfig.baseUrl, vehicleId);
    }

    @Override
    public Observable<BookingCancellation> cancelBooking(String bookingToken) {
        return RestClient.INSTANCE.cancelBooking(bookingToken);
    }

    @Override
    public JourneyStateHelper getJourneyStageHelper(Journey journey) {
        // Returns a new helper on every call, wrapping the given journey.
        return new JourneyStateHelper(journey);
    }

    @Override
    public MapEventListener getPresenter() {
        return this.mapPresenter;
    }

    @Override
    public void showDriverDetails() {
        // Hides the trip alert label; clearOverlays makes it visible again.
        m_tripAlertLabel.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedStage(int position) {
        // Does nothing until onViewCreated has created the adapter and the view is bound.
        // currentStagePosition changes only when the scroll actually happens.
        if (m_journeyStageRecyclerView != null && journeyStageAdapter != null) {
            // The adapter is set again before scrolling, which resets the list to the adapter's
            // current items.
            m_journeyStageRecyclerView.setAdapter(journeyStageAdapter);
            m_journeyStageRecyclerView.scrollToPosition(position);
            currentStagePosition = position;
        }
    }

    @Override
    public void showCancelConfirmation(String journeyStatus) {
        m_tripAlertLabel.setText(journeyStatus);
    }

    @Override
    public void showAlerts(List<SummaryBase> stages) {
        // The list is replaced, not appended to: a null argument leaves it empty, and
        // notifyDataSetChanged redraws every row.
        journeyStageAdapter.items.clear();
        if (stages != null) {
            journeyStageAdapter.items.addAll(stages);
        }
        journeyStageAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshStages() {
        // Logs a breadcrumb and asks the host to show the map; survey dismissal and both dialog
        // callbacks lead here.
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "leave()");
        homeRouter.showMap();
    }

    @Override
    public void saveJourney(String action, Journey journey) {
        // Analytics payload: the phase and the reached flags of the current and next stops come
        // from a JourneyStateHelper, and the flags are sent as the strings "true" or "false".
        JourneyStateHelper journeyState = new JourneyStateHelper(journey);
        int currentTab = journeyState.getJourneyPhase();
        String pickupReached = String.valueOf(journeyState.getCurrentStop().isReached());
        String dropoffReached = String.valueOf(journeyState.getNextStop().isReached());
        Analytics.AnalyticsEvent journeyEvent = Analytics.AnalyticsEvent.create();
        journeyEvent.properties.put("screen", "journey_screen");
        if (journeyEvent.name == null) {
            journeyEvent.name = "journey_screen";
        }
        journeyEvent.addProperty("offering-id", journey.getStageName());
        journeyEvent.addProperty("booking_id", journey.getBookingId());
        // The phase is sent by its stage name in lower case.
        journeyEvent.addProperty("bottombar-tab", androidx.activity.result.d_2.e(currentTab).toLowerCase());
        journeyEvent.addProperty("pickup-reached", pickupReached);
        journeyEvent.addProperty("dropoff-reached", dropoffReached);
        // Whatever name the event had earlier, the one logged is action.
        journeyEvent.name = action;
        Analytics.INSTANCE.log(Analytics.INSTANCE.event(journeyEvent));
    }

    @Override
    public void dismissSurvey() {
        // instanceof is false for null, so this is a no-op when no survey is showing.
        androidx.fragment.app.Fragment survey = getChildFragmentManager().findFragmentByTag("SurveyFragment");
        if (survey instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) survey).dismiss();
        }
    }

    @Override
    public void onDismissRequested() {
        refreshStages();
    }

    @Override
    public void clearRoutes() {
        clearRouteOverlay();
    }

    @Override
    public void onCameraMove() {
        // Removes routes without stopping animations, unlike clearRouteOverlay, which stops them
        // first.
        if (m_routeOverlayView != null) {
            m_routeOverlayView.removeRoutes();
        }
    }

    @Override
    public void showBookingCancelled() {
        // showBookingCancelled and updateMapBounds only swap the recenter icon between the bus and
        // walk drawables.
        m_recenterButton.setImageResource(R.drawable.ic_recenter_bus);
    }

    @Override
    public void updateMapBounds() {
        m_recenterButton.setImageResource(R.drawable.ic_recenter_walk);
    }

    @Override
    public void clearOverlays() {
        m_tripAlertLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setShowTraffic(boolean shouldShow) {
        // Controls the wifi button's visibility, not a traffic layer.
        m_showWifi.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getJourneyStatus() {
        // Both getters return fixed string resources rather than data from the journey.
        return getResources().getString(R.string.success_dialog_title);
    }

    @Override
    public String getJourneyTitle() {
        return getResources().getString(R.string.cancellation_message);
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public ListenerRegistry getResourceProvider() {
        return ListenerRegistry.INSTANCE;
    }

    @Override
    public void onCameraIdle() {
        // Once the camera settles, the stop markers are repositioned with the current projection
        // and the overlay is shown; the slide-up menu then collapses, so presenter must be
        // non-null.
        if (m_stopOverlayLayout != null) {
            MapEventListener map = m_stopOverlayLayout.map;
            if (map != null) {
                ((GoogleMapController) map).getProjection().subscribe(new StopMarkerRefresher(m_stopOverlayLayout));
            }
            m_stopOverlayLayout.setVisibility(View.VISIBLE);
        }
        presenter.collapseSlideUpMenu();
    }

    @Override
    public boolean isBottomSheetHidden() {
        if (m_stopOverlayLayout != null) {
            // Returns the overlay's stopsRefreshing flag, which showJourneyStops sets and
            // hideLoadingIndicator clears; it is false when the overlay is not bound.
            return m_stopOverlayLayout.stopsRefreshing;
        }
        return false;
    }

    public final void clearRouteOverlay() {
        if (m_routeOverlayView != null) {
            // Animations are stopped before the routes are removed, so a running arc animation
            // does not keep drawing onto a cleared overlay.
            m_routeOverlayView.stopAllAnimation();
            m_routeOverlayView.removeRoutes();
        }
    }

    @Override
    public void showJourneyStops(List<JourneyStop> stops) {
        // Marks the overlay as refreshing and passes the stop list to its presenter; without an
        // overlay or presenter, neither happens.
        if (m_stopOverlayLayout != null) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout", "showUpcomingStops()");
            UpcomingStopsView upcomingStopsView = m_stopOverlayLayout.presenter;
            if (upcomingStopsView != null) {
                m_stopOverlayLayout.stopsRefreshing = true;
                upcomingStopsView.updateUpcomingStops2(stops);
            }
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (m_stopOverlayLayout != null) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout", "hideUpcomingStops()");
            // Pending and running animations on every stop view are cancelled first, so none of
            // them touch views while the stops are being removed.
            Iterator<StopMarkerView> iterator = m_stopOverlayLayout.stopViews.iterator();
            while (iterator.hasNext()) {
                View stopView = iterator.next();
                stopView.clearAnimation();
                stopView.animate().cancel();
            }
            ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout", "removeStopsOnMap()");
            ((GoogleMapController) m_stopOverlayLayout.map).getProjection()
                    .subscribe(new RemoveStopsAction(m_stopOverlayLayout));
            BaseDialogView upcomingStopsView = m_stopOverlayLayout.presenter;
            if (upcomingStopsView != null) {
                // The refreshing flag is cleared only when a presenter exists, matching
                // showJourneyStops.
                m_stopOverlayLayout.stopsRefreshing = false;
                upcomingStopsView.stop();
            }
        }
    }

    @Override
    public WifiInfo fetchWifiInfo(Vehicle vehicle) {
        // Each field falls back on its own: a null vehicle or an empty value uses the default
        // string resource. For SSID "Coach1" with an empty password, the result is "Coach1" plus
        // the default password.
        String wifiSsid = vehicle == null ? null : vehicle.getWifiSsid();
        if (TextUtils.isEmpty(wifiSsid)) {
            wifiSsid = getString(R.string.journey_default_wifi_name);
        }
        String wifiPassword = vehicle == null ? null : vehicle.getWifiPassword();
        if (TextUtils.isEmpty(wifiPassword)) {
            wifiPassword = getString(R.string.journey_default_wifi_password);
        }
        return WifiInfo.create(wifiSsid, wifiPassword);
    }

    @Override
    public void showWifiInfo(WifiInfo wifiInfo) {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        logger.leaveBreadcrumb("DynamicJourneyFragment", "showWifiDialog()");
        // Uses the parent fragment manager; any dialog already under "wifi_dialog_fragment" is
        // dismissed first, so at most one wifi dialog is shown.
        FragmentManager fragmentManager = getFragmentManager();
        androidx.fragment.app.DialogFragment previousFragment = (WifiDialogFragment) fragmentManager.findFragmentByTag("wifi_dialog_fragment");
        logger.leaveBreadcrumb("WifiDialogFragment", "show(): prevFragment.isNull = " + (previousFragment == null));
        if (previousFragment != null) {
            previousFragment.dismiss();
        }
        WifiDialogFragment fragment = new WifiDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(WifiDialogFragment.ARGUMENT_WIFI_INFO, wifiInfo);
        fragment.setArguments(args);
        fragment.setCancelable(true);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the wifi dialog theme.
        fragment.setStyle(1, R.style.DialogTheme_Wifi);
        fragment.show(fragmentManager, "wifi_dialog_fragment");
    }

    @Override
    public BridjEtaMarkerInfoWindow createEtaMarkerInfoWindow(long etaSeconds) {
        // Lazily creates one info window and updates its ETA in place, so callers share a single
        // view.
        if (null == etaInfoWindow) {
            etaInfoWindow = new BridjEtaMarkerInfoWindow(getContext());
        }
        etaInfoWindow.setEta(etaSeconds);
        return etaInfoWindow;
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onClickCancelButton() {
        // Forwards the click to presenter.refreshJourney.
        presenter.refreshJourney();
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onClickDoneButton() {
        presenter.doneButtonPressed();
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onClickWifiButton() {
        // Forwards the click to presenter.showJourneyDetails.
        presenter.showJourneyDetails();
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onClickRecenterButton() {
        // The overlay is cleared before the menu expands, so no arc is left drawn over the map.
        clearRouteOverlay();
        presenter.expandSlideUpMenu();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two SDK checks are complementary, so only one overload binds the host for each
        // attach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindHomeRouter(context);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            bindHomeRouter(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment",
                "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so dialog helpers are ready as soon as the view is
        // set up.
        dialogManager = new DialogHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_journey, container, false);
        // Binds the annotated views and resources; the unbinder is kept so onDestroyView can
        // release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment",
                "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        m_journeyStageRecyclerView.setLayoutManager(layoutManager);
        m_journeyStageRecyclerView.scheduleLayoutAnimation();

        journeyStageAdapter = new JourneyStageAdapter();
        m_journeyStageRecyclerView.setAdapter(journeyStageAdapter);

        maps.MapHostView mapFragment = new maps.MapHostView();
        FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.map_fragment, mapFragment, null);
        // The map fragment is committed and pending transactions are run at once, so it is
        // attached before the controller below wraps it.
        fragmentTransaction.commit();
        getChildFragmentManager().executePendingTransactions();
        mapPresenter = new GoogleMapController(mapFragment, savedInstanceState);
        mapPresenter.executeOnMap(new SetMapStyle(mapPresenter, getContext(), R.raw.google_map_style));
        mapPresenter.retainTitles = true;
        // The bottom padding uses the same dimension as the sheet's peek height, so map content
        // lines up with the collapsed sheet.
        mapPresenter.setMapPadding(0, 0, 0, DimenUtils.getPixelDimen(getContext(), R.dimen.dynamic_journey_sliding_up_height));
        mapPresenter.boundsPadding = getResources().getDimensionPixelSize(R.dimen.dynamic_journey_map_viewport_padding);
        // All three camera callbacks come back to this fragment, where they clear routes and
        // refresh stops.
        mapPresenter.cameraTouchListener = this;
        mapPresenter.cameraIdleListener = this;
        mapPresenter.cameraMoveListener = this;

        MapStyle directionsStator = new MapStyle();
        routePresenter = new DialogManager(mapPresenter, directionsStator);
        MapLifecycleListener routeListener = new MapLifecycleListener(routePresenter,
                new RouteAnimator(mapPresenter, new LocationSource(getContext()), this));
        // start right away when the map is already running
        if (mapPresenter.lifecycleListeners.add(routeListener) && mapPresenter.started) {
            routeListener.start();
        }
        bottomSheetBehavior = BottomSheetBehavior.from(m_slideUpMenu);
        // State 4 is BottomSheetBehavior's collapsed state, so the sheet opens at the peek height
        // set next.
        bottomSheetBehavior.setState(4);
        bottomSheetBehavior.setPeekHeight(DimenUtils.getPixelDimen(getContext(), R.dimen.dynamic_journey_sliding_up_height));
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setHideable(false);
        // replaces all existing bottom sheet callbacks with this one
        BottomSheetStateCallback bottomSheetCallback = new BottomSheetStateCallback(this);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        bottomSheetBehavior.Q.clear();
        bottomSheetBehavior.Q.add(bottomSheetCallback);
        // A layout listener on the menu reports its layout passes back to this fragment.
        m_slideUpMenu.getViewTreeObserver().addOnGlobalLayoutListener(new SlideMenuLayoutListener(this));


        DynamicJourneyViewModel savedViewModel = null;
        if (savedInstanceState != null) {
            savedViewModel = savedInstanceState.getParcelable("dynamic.journey.view_model");
        }
        // A saved view model is used when present; otherwise one is built from the argument
        // journey.
        viewModel = savedViewModel == null
                ? new DynamicJourneyViewModel(getJourney())
                : savedViewModel;
        ((TravellerApplication) getActivity().getApplication()).getComponent();
        // The fragment is passed three times because it fills the view, service and provider roles
        // the presenter needs.
        presenter = new JourneyPresenter(this, this, this, savedInstanceState);

        // The overlay gets the map controller before its presenter starts, because marker
        // refreshes go through the overlay's map.
        m_stopOverlayLayout.setupMap(mapPresenter);
        BaseDialogView upcomingStopsView = m_stopOverlayLayout.presenter;
        if (upcomingStopsView != null) {
            upcomingStopsView.start();
        }
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onResume()");
        super.onResume();
        // The map starts before the presenter, so presenter work that reaches the map finds it
        // running.
        mapPresenter.startMap();
        presenter.start();
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onPause()");
        // Work is released on pause and restarted by onResume; onStop and onDestroy call the same
        // method again.
        releaseResources();
        super.onPause();
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onStop()");
        releaseResources();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onDestroyView()");
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onDestroy()");
        // releaseResources dereferences presenter and mapPresenter, so it must run before they are
        // nulled below.
        releaseResources();
        etaInfoWindow = null;
        mapPresenter = null;
        presenter = null;
        super.onDestroy();
    }

    public final void releaseResources() {
        // Stops the presenter, then the map, then destroys the stop overlay presenter if one is
        // bound.
        presenter.stop();
        mapPresenter.stopMap();
        if (m_stopOverlayLayout != null) {
            UpcomingStopsView upcomingStopsView = m_stopOverlayLayout.presenter;
            if (upcomingStopsView != null) {
                upcomingStopsView.destroy();
            }
        }
    }
}
