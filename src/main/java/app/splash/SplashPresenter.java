/*
 * Drives the splash screen from launch to the next screen. start() checks Google Play services.
 * validatePermissions() handles the location permission and may subscribe to location updates.
 * validateSession() chooses between the login screen and initialize(), which loads journeys and
 * routes to a home, passes, trip or feedback screen depending on the pending notification. Results
 * and flags live in a shared SplashState, and launch analytics go through getLaunchEvent(). Each
 * asynchronous step keeps its Subscription in one of three fields, which are passed to f0_2.S
 * before being replaced and again in stop(); context, view and dependencies are all cast to
 * SplashActivity, so each must be one.
 */
package app.splash;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.scheduler.SchedulerHolder;


import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.login.LoginActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.FeedbackRequestNotification;
import com.zalsalia.rider.notifications.HelpshiftNotification;
import com.zalsalia.rider.notifications.Notification;
import com.zalsalia.rider.notifications.TripAlertNotification;
import com.zalsalia.torrens.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.assetpacks.f0_2;

import app.rider.support.Analytics.AnalyticsEvent;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.HomeNavigation;
import app.rider.support.LocationTracker;

import app.main.AppServiceLocator;

import errors.AppVersionException;
import errors.ExpectedError;

import rx.functions.Action1;
import rx.functions.Func1;

import rx.Subscription;
import rx.Observable;
import rx.Scheduler;

import java.util.Objects;

import journey.JourneyStore;
import store.JourneyComponent;

import app.trip.rx.AuthRetryOperator;
import app.trip.rx.JourneyLoadAction;

import location.LocationFailureAction;

import rx.android.schedulers.AndroidSchedulers;

import mvp.BaseDialogView;

import alerts.BookingNotification;

import app.model.constants.SettingsManager;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import app.time.ZonedTime;

import app.permissions.StringUtils;

/**
 * Passed as host to JourneyLoadAction in initialize(), and handed to several Rx callbacks that
 * take the presenter in their constructors.
 */
public class SplashPresenter implements BaseDialogView, JourneyLoadAction.Host {

    public static final int DEFAULT_ERROR_CODE = 0;

    public final PickupActions context;
    public final PickupScreen view;
    public final ErrorLogger logger;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final DialogHelper dialogs;
    public final LocationTracker locationUpdater;
    public final SplashState state;
    public final JourneyStore journeyStore;
    /**
     * Subscriptions for the session check, the journey load and the location stream; each is null
     * until its step first runs, and is passed to f0_2.S before being replaced and in stop().
     */
    public Subscription sessionSubscription;
    public Subscription initSubscription;
    public Subscription locationSubscription;

    /**
     * host supplies the notification bundle kept in SplashState, and dependencies is only used as
     * a SplashActivity, which provides the dialog helper and location tracker. ioScheduler
     * receives the Android main-thread scheduler and mainScheduler the computation scheduler, so
     * every observeOn(ioScheduler) below delivers on the main thread.
     */
    public SplashPresenter(HomeNavigation.ExtrasBundle host, PickupScreen view, PickupActions context,
                           AppDependencies dependencies) {
        this.context = context;
        this.view = view;
        SplashActivity activity = (SplashActivity) dependencies;
        this.logger = ErrorLogger.INSTANCE;
        this.ioScheduler = AndroidSchedulers.mainThread();
        this.mainScheduler = SchedulerHolder.getComputationScheduler();
        this.dialogs = activity.component;
        // The app-wide component must be a JourneyComponent or this cast fails during
        // construction.
        this.journeyStore = ((JourneyComponent) AppServiceLocator.instance.getComponent()).getJourneyStore();
        this.state = new SplashState(host);
        this.locationUpdater = new LocationTracker(activity, 100, 120000L, 60000L);
    }

    /**
     * Static so the anonymous callbacks can call it with SplashPresenter.this. Dismissing every
     * dialog first leaves the error dialog as the only one shown, with a ShowLoadingAction on this
     * presenter as its action.
     */
    public static void showInitializationError(SplashPresenter presenter, Throwable error) {
        presenter.logger.leaveBreadcrumb("l", "showInitializationErrorAndRetry()");
        presenter.dialogs.dismissAll();
        presenter.dialogs.showThrowableError(error, R.string.oops_something_went_wrong,
                new ShowLoadingAction(presenter));
    }

    /**
     * Nothing from SplashState is written to the bundle.
     */
    @Override
    public void saveState(Bundle bundle) {
        // no-op
    }

    /**
     * Entry point of the launch flow. Location counts as enabled when either the GPS or the
     * network provider is on, but that flag is only used once Play services check out.
     */
    @Override
    public void start() {
        logger.leaveBreadcrumb("l", "start()");
        LocationManager locationManager = (LocationManager) ((SplashActivity) context).getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        SplashActivity activity = (SplashActivity) context;
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int errorCode = googleApi.isGooglePlayServicesAvailable(activity,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Zero is ConnectionResult.SUCCESS, the only status that lets the flow continue to the
        // permission check.
        if (errorCode == 0) {
            validatePermissions(isLocationEnabled);
        } else {
            logger.leaveBreadcrumb("l", "showGooglePlayError(): errorCode [" + errorCode + "]");
            // The launch event is renamed and tagged with the numeric status converted to a
            // string.
            AnalyticsEvent event = getLaunchEvent();
            event.name = "no_google_play";
            event.addProperty("google_play_status", String.valueOf(errorCode));
            SplashActivity screen = (SplashActivity) view;
            // A user-resolvable status shows the library's own dialog with request code 9000 and
            // returns. If that dialog is null or the status is not resolvable, the code falls
            // through to an alert whose OK runs ExitAppRunnable and ends the process.
            if (googleApi.isUserResolvableError(errorCode)) {
                Dialog errorDialog = googleApi.getErrorDialog(screen, errorCode, 9000);
                if (errorDialog != null) {
                    errorDialog.show();
                    return;
                }
            }
            logger.leaveBreadcrumb("l", "Unsupported Device Detected!");
            dialogs.showAlertWithOk(R.string.google_play_services_required_error_title,
                    R.string.google_play_services_required_error_msg, R.string.ok_btn_text,
                    new ExitAppRunnable(this));
        }
    }

    /**
     * Three cases: fine permission granted, permission already requested once
     * (state.permissionRequested), or never requested. Only the first leads on to session
     * validation, either directly when location is off or through the location stream.
     */
    public final void validatePermissions(boolean isLocationEnabled) {
        logger.leaveBreadcrumb("l", "validatePermissions() called");

        if (LocationTracker.hasFinePermission((SplashActivity) context)) {
            if (!isLocationEnabled) {
                // With location services off, the session is validated with a null location
                // instead of waiting for a fix.
                validateSession(null);
            } else {
                logger.leaveBreadcrumb("l", "subscribeToCurrentLocationChanges()");
                // The previous location subscription goes to f0_2.S and the tracker is connected
                // before a new stream is subscribed, so repeated calls keep a single subscription
                // in the field.
                f0_2.S(locationSubscription);
                locationUpdater.connect();

                // LocationPresenceFunc decides which updates pass. Because onErrorReturn sits
                // before doOnError, an upstream failure reaches LatLngCallback as the value
                // LocationFailureAction returns. The final observeOn(ioScheduler) runs the
                // callback on the Android main thread.
                locationSubscription = locationUpdater.getLocationUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .observeOn(mainScheduler)
                        .filter(new LocationPresenceFunc(this))
                        .onErrorReturn(new LocationFailureAction(this))
                        .doOnError(new LocationErrorHandler(this))
                        .observeOn(ioScheduler)
                        .subscribe(new LatLngCallback(this));
            }
        } else if (state.permissionRequested) {
            // shouldShowRequestPermissionRationale is true when the user denied earlier without
            // opting out of further prompts; that case gets a retry dialog backed by
            // ResetLoadingFlagAction.
            SplashActivity activity = (SplashActivity) context;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

                getLaunchEvent().name = "mobile:ux:app-launch:show-permission-rationale-dialog";

                ((SplashActivity) view).component.showAlertWithOk(
                        R.string.permission_rationale_dialog_title,
                        R.string.permission_rationale_dialog_message,
                        R.string.retry_btn_text,
                        new ResetLoadingFlagAction(this)
                );
            } else {
                // No rationale after a previous request typically means the system will not prompt
                // again, so the dialog's settings button runs OpenAppSettingsAction on the screen
                // instead.
                getLaunchEvent().name = "mobile:ux:app-launch:show-settings-dialog";

                SplashActivity screen = (SplashActivity) view;
                screen.component.showAlertWithOk(
                        R.string.permission_rationale_dialog_title,
                        R.string.permission_rationale_dialog_message,
                        R.string.settings_btn_text,
                        new OpenAppSettingsAction(screen)
                );
            }
        } else {
            // The flag is set before requesting, so a later call that still lacks the permission
            // takes the dialog branch instead of prompting again. 42 is the request code that
            // comes back with the permission result.
            state.permissionRequested = true;
            ActivityCompat.requestPermissions((SplashActivity) context, SplashActivity.locationPermissions, 42);
        }
    }

    /**
     * currentLocation is null when location is off. Without network no request is made, and the
     * choice rests on SessionManager.isLoggedIn() alone.
     */
    public final void validateSession(LatLng currentLocation) {
        logger.leaveBreadcrumb("l", "Validating Session...");
        f0_2.S(sessionSubscription);

        if (!StringUtils.isNetworkAvailable(((SplashActivity) context).getApplicationContext())) {
            if (SessionManager.isLoggedIn()) {
                initialize();
            } else {
                showLoginScreen();
            }
            return;
        }

        // The validation observable is wrapped for token expiry and main-thread delivery. Its S
        // override receives the User and c receives any error.
        sessionSubscription = withTokenExpiryHandling(SessionManager.validate(((SplashActivity) context).getApplicationContext(), currentLocation))
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object result) {
                        User response = (User) result;
                        // Logged in only for a non-null user that has an auth token; for example,
                        // a null result sends the user to the login screen.
                        state.loggedIn = response != null && response.hasAuthToken();

                        logger.leaveBreadcrumb("l", "SESSION VALIDATED... isLoggedIn [" + state.loggedIn + "];");

                        getLaunchEvent().name = "mobile:ux:app-launch:validate-session-success";

                        if (!state.loggedIn) {
                            showLoginScreen();
                        } else {
                            initialize();
                        }
                    }

                    @Override
                    public void c(Throwable t) {
                        AnalyticsEvent event = getLaunchEvent();
                        event.name = "mobile:ux:app-launch:validate-session-failed";
                        // Both properties come straight from the Throwable, so error can carry a
                        // null message.
                        event.addProperty("context", t.getClass().getSimpleName());
                        event.addProperty("error", t.getMessage());

                        // An AppVersionException locks the app out: the alert's OK runs
                        // ExitAppAction and no retry is offered. Any other error is reported
                        // unless it is an ExpectedError, then shown with the retry action.
                        if (t instanceof AppVersionException) {
                            logger.leaveBreadcrumb("l", "Invalid App Version Detected!");
                            getLaunchEvent().name = "mobile:ux:app-launch:lockout";
                            dialogs.showAlertWithOk(R.string.app_unavailable_title,
                                    R.string.app_unavailable_msg, R.string.ok_btn_text,
                                    new ExitAppAction(SplashPresenter.this));
                        } else {
                            if (!(t instanceof ExpectedError)) {
                                logger.reportWarning("l", "Session Validation Failed! " + t.getMessage(), t);
                            }
                            showInitializationError(SplashPresenter.this, t);
                        }
                    }
                });
    }

    /**
     * Loads the unrated and upcoming journeys through JourneyLoadAction, stores them in
     * SplashState, then picks exactly one destination from the pending notification and those
     * journeys.
     */
    public final void initialize() {
        logger.leaveBreadcrumb("l", "Initializing...");
        f0_2.S(initSubscription);

        Notification pendingNotification = state.host.notification;
        // Only a BookingNotification contributes a booking id to the load; any other notification,
        // or none, passes null.
        String bookingId = pendingNotification != null && pendingNotification instanceof BookingNotification
                ? ((BookingNotification) pendingNotification).getBookingId()
                : null;

        Scheduler scheduler = SchedulerHolder.getComputationScheduler();

        initSubscription = withTokenExpiryHandling(Observable.create(new JourneyLoadAction(this, scheduler, bookingId)))
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object result) {
                        JourneyLoadAction.JourneyPair response = (JourneyLoadAction.JourneyPair) result;
                        // A null pair is treated as a timeout: timedOut is set and the journey
                        // fields keep whatever they already held, and getLaunchReason then reports
                        // timed-out-waiting.
                        if (response == null) {
                            state.timedOut = true;
                        } else {
                            state.timedOut = false;
                            state.unratedBooking = response.inbound;
                            state.upcomingJourney = response.outbound;
                        }

                        Notification notification = state.host.notification;
                        boolean isFeedbackRequestNotification = notification != null && notification instanceof FeedbackRequestNotification;
                        boolean hasNoUnratedBooking = state.unratedBooking == null;
                        // These two checks only dismiss dialogs, show a toast and rename the
                        // event; they do not return, so the routing below still runs. For example,
                        // a FeedbackRequestNotification with no unrated booking but an upcoming
                        // journey shows the no-trips toast and then takes the upcoming-journey
                        // branch.
                        if (isFeedbackRequestNotification && hasNoUnratedBooking) {
                            logger.leaveBreadcrumb("l", "Clicked Feedback Request No Longer Valid");
                            dialogs.dismissAll();
                            dialogs.showToast(dialogs.getResources().getString(R.string.no_trips_to_rate), Toast.LENGTH_LONG);
                            getLaunchEvent().name = "mobile:ux:app-launch:feedback-request-expired";
                        }

                        boolean hasOpenTripRequestNotification = notification != null && notification instanceof BookingNotification;
                        boolean hasNoUpcomingJourney = state.upcomingJourney == null;
                        if (hasOpenTripRequestNotification && hasNoUpcomingJourney) {
                            logger.leaveBreadcrumb("l", "Trip related notification clicked but no trip found.");
                            dialogs.dismissAll();
                            dialogs.showToast(dialogs.getResources().getString(R.string.upcoming_trip_not_found), Toast.LENGTH_LONG);
                            getLaunchEvent().name = "mobile:ux:app-launch:missing-journey";
                        }

                        logger.leaveBreadcrumb("l", "Launching App... Context [" + state.getLaunchReason() + "]");
                        AnalyticsEvent event = getLaunchEvent();
                        event.name = "mobile:ux:app-launch:launched";
                        event.addProperty("context", state.getLaunchReason());

                        // Branch order sets priority: Helpshift, then trip alert, then feedback
                        // with an unrated booking, then any upcoming journey, otherwise plain
                        // home.
                        if (notification != null && notification instanceof HelpshiftNotification) {
                            logger.leaveBreadcrumb("l", "launchHelpshift()");
                            HomeNavigation.HomeIntentBuilder builder = ((SplashActivity) context).createHomeIntentBuilder();
                            builder.extras.putBoolean(HomeActivity.helpshiftExtraKey, true);
                            Intent intent = builder.build();
                            ((SplashActivity) view).startActivityAndFinish2(intent);
                        } else if (notification != null && notification instanceof TripAlertNotification) {
                            logger.leaveBreadcrumb("l", "launchPassesList()");
                            HomeNavigation.HomeIntentBuilder homeBuilder = ((SplashActivity) context).createHomeIntentBuilder();
                            homeBuilder.journey = state.unratedBooking;
                            Intent homeIntent = homeBuilder.build();

                            HomeNavigation.HomeIntentBuilder passesBuilder = ((SplashActivity) context).createHomeIntentBuilder();
                            passesBuilder.extras.putString(HomeActivity.initialFragmentExtraKey, "passes_list_fragment");
                            passesBuilder.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                            // startActivities stacks the intents in order, so the passes list
                            // opens on top of home and back returns to home. The splash is then
                            // finished, and the slide animation replaces the default transition.
                            Intent[] intents = {homeIntent, passesBuilder.build()};
                            Activity activity = (SplashActivity) view;
                            ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "startActivitiesAndFinish()");
                            activity.startActivities(intents);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
                        } else if (notification != null && notification instanceof FeedbackRequestNotification
                                && state.unratedBooking != null) {
                            logger.leaveBreadcrumb("l", "launchFeedbackRequest()");
                            Journey unratedBooking = state.unratedBooking;
                            SplashActivity activity = (SplashActivity) context;
                            Intent feedbackRequestIntent = new Intent(activity, HomeActivity.class);
                            feedbackRequestIntent.putExtra(HomeActivity.feedbackExtraKey, unratedBooking);
                            ((SplashActivity) view).startActivityAndFinish2(feedbackRequestIntent);
                        } else if (state.upcomingJourney != null) {
                            logger.leaveBreadcrumb("l", "launchJourney()");
                            HomeNavigation.HomeIntentBuilder homeBuilder = ((SplashActivity) context).createHomeIntentBuilder();
                            homeBuilder.journey = state.unratedBooking;
                            Intent homeIntent = homeBuilder.build();

                            HomeNavigation.HomeIntentBuilder passesBuilder = ((SplashActivity) context).createHomeIntentBuilder();
                            passesBuilder.extras.putString(HomeActivity.initialFragmentExtraKey, "passes_list_fragment");
                            passesBuilder.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            Intent journeyIntent = passesBuilder.build();

                            // Three intents put the trip screen on top, with the passes list and
                            // home beneath it.
                            Intent tripInfoIntent = HomeActivity.newIntent((SplashActivity) context, state.upcomingJourney);
                            Intent[] intents = {homeIntent, journeyIntent, tripInfoIntent};
                            Activity activity = (SplashActivity) view;
                            ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "startActivitiesAndFinish()");
                            activity.startActivities(intents);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
                        } else {
                            logger.leaveBreadcrumb("l", "launchHomeScreen()");
                            Intent intent = ((SplashActivity) context).createHomeIntentBuilder().build();
                            ((SplashActivity) view).startActivityAndFinish2(intent);
                        }
                    }

                    @Override
                    public void c(Throwable t) {
                        // ExpectedError failures are shown to the user but not reported as
                        // warnings.
                        if (!(t instanceof ExpectedError)) {
                            logger.reportWarning("l", "Initialization Failed! " + t.getMessage(), t);
                        }

                        showInitializationError(SplashPresenter.this, t);
                    }
                });
    }

    /**
     * True for Helpshift, trip alert and booking notifications; a FeedbackRequestNotification or a
     * missing notification gives false.
     */
    public final boolean hasNotificationToHandle() {
        Notification notification = state.host.notification;
        return (notification != null && notification instanceof HelpshiftNotification)
                || (notification != null && notification instanceof TripAlertNotification)
                || (notification != null && notification instanceof BookingNotification);
    }

    /**
     * Unlike the other destinations, this starts LoginActivity with no animation and without
     * finishing the splash activity.
     */
    public final void showLoginScreen() {
        logger.leaveBreadcrumb("l", "showIntroScreen()");
        dialogs.dismissAll();
        getLaunchEvent().name = "mobile:ux:app-launch:sign-in-screen";
        Activity activity = (SplashActivity) view;
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "Showing Login Screen...");
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Also called by the token-expiry action in withTokenExpiryHandling. It disconnects the
     * tracker, passes all three subscriptions to f0_2.S and dismisses every dialog.
     */
    @Override
    public void stop() {
        logger.leaveBreadcrumb("l", "stop()");
        locationUpdater.disconnect();
        f0_2.S(sessionSubscription);
        f0_2.S(initSubscription);
        f0_2.S(locationSubscription);
        dialogs.dismissAll();
    }

    /**
     * Delivery moves onto ioScheduler (the main thread here) before AuthRetryOperator is lifted,
     * so subscriber callbacks can touch views. The action given to the operator calls stop()
     * first, so session, init and location work halts before the invalid-token dialog is shown
     * through the activity's fragment manager.
     */
    public final <T> Observable<T> withTokenExpiryHandling(Observable<T> observable) {
        observable = observable.observeOn(ioScheduler);
        return observable.lift(new AuthRetryOperator<>(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logger.leaveBreadcrumb("l", "Expired Token Detected");
                stop();
                FragmentActivity activity = (SplashActivity) view;
                ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "showInvalidTokenErrorDialog()");
                InvalidTokenFragment.showDialog(activity.getSupportFragmentManager());
            }
        }));
    }

    /**
     * Every journey is written to journeyStore.latestJourney before the time filter runs, so the
     * store holds the newest journey even when the filter drops it.
     */
    public final Observable<Journey> filterActiveJourney(Observable<Journey> observable) {
        return observable
                .observeOn(mainScheduler)
                .doOnNext(new Action1<Journey>() {
                    @Override
                    public void call(Journey journey) {
                        journeyStore.latestJourney.set(journey);
                    }
                })
                // Keeps a journey only while the current time lies in its shifted start/end window
                .filter(new Func1<Journey, Boolean>() {
                    @Override
                    public Boolean call(Journey journey) {
                        DateTimeZone zone = DateTimeZone.forID(journey.getTimeZoneId());
                        Objects.requireNonNull(zone, "Zone must not be null");
                        ZonedTime clock = new ZonedTime(zone);
                        SettingsManager.getSettings();

                        // Both bounds are shifted 600 seconds later: the start from the stage date
                        // time, the end from the current stage's arrival time in the journey's
                        // zone. For example, a stage at 10:00 arriving at 10:30 gives a window
                        // from 10:10 up to 10:40.
                        int earlyThresholdSeconds = 600;
                        ZonedTime adjustedStartDateTime = journey.getStageDateTime().plusSeconds(earlyThresholdSeconds);
                        ZonedTime endDateTime = Journey.buildDateTime(journey.getCurrentStage().getArrivalTime(), journey.getTimeZoneId());
                        ZonedTime adjustedEndDateTime = endDateTime.withMillis(
                                endDateTime.dateTime.getChronology().seconds().add(endDateTime.dateTime.getMillis(), earlyThresholdSeconds));

                        DateTimeUtils.getInstantChronology(adjustedStartDateTime.dateTime);
                        long startMillis = DateTimeUtils.getInstantMillis(adjustedStartDateTime.dateTime);
                        long endMillis = DateTimeUtils.getInstantMillis(adjustedEndDateTime.dateTime);
                        // An end before the start throws, which ends the stream with an error
                        // instead of dropping just this journey.
                        if (endMillis < startMillis) {
                            throw new IllegalArgumentException("The end instant must be greater the start");
                        }
                        long nowMillis = clock.timestamp;
                        // The window is half-open: with the 10:10 to 10:40 example, a timestamp of
                        // 10:20 passes, while 10:05 and 10:40 do not.
                        return nowMillis >= startMillis && nowMillis < endMillis;
                    }
                });
    }

    /**
     * Takes the event from AnalyticsEvent.create(), tags it with screen splash_screen, and sets
     * the name only when it is null, so a name already on the returned object is kept. Callers
     * rename it to record each launch outcome.
     */
    public final AnalyticsEvent getLaunchEvent() {
        AnalyticsEvent event = AnalyticsEvent.create();
        event.properties.put("screen", "splash_screen");
        if (event.name == null) {
            event.name = "splash_screen";
        }
        return event;
    }
}
