/*
 * Drives the home screen. start() checks three things in order: that the user is logged in, that
 * the service area registry has loaded, and that fine location permission is granted. At the first
 * failure it shows the splash screen. When all three pass, it fetches remote config, which
 * RemoteConfigCallback handles, and requests the last unrated trip, which UnratedTripsSubscriber
 * handles. closeDrawer() and that request keep their subscriptions in fields; each field is passed
 * to f0_2.S before it is replaced and again in stop(). The navigator, screen and scheduler
 * provider are all cast to HomeActivity, so one activity must fill those roles.
 */
package home;

import android.os.Bundle;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.google.android.play.core.assetpacks.f0_2;


import mvp.BaseDialogView;
import app.main.AppServiceLocator;
import app.remoteconfig.RemoteConfigCompleteListener;
import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.FeatureFlags;
import app.rider.support.LocationTracker;
import app.scheduler.SchedulerHolder;
import journey.JourneyStore;
import store.JourneyComponent;
import app.trip.rx.ExpiredTokenRetry;


import rx.Completable;
import rx.Subscription;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

public class HomePresenter implements BaseDialogView {

    public static final int DEFAULT_FLAGS = 0;

    public final HomeView view;

    public final HomeScreen homeScreen;

    public final SchedulerProvider activity;

    public final HomeNavigator navigator;

    public final ErrorLogger logger;

    public final DialogHelper drawerHelper;

    public final JourneyStore tripStore;

    public Subscription unratedTripsSub;

    public final Scheduler subscribeScheduler;

    public final Scheduler observeScheduler;

    public Subscription closeDrawerSub;
    public Subscription extraSub;

    public final FeatureFlags tracker;

    /**
     * Every argument except view_ is later cast to HomeActivity; navigator_ is cast here, so a
     * navigator that is not a HomeActivity throws ClassCastException at construction.
     */
    public HomePresenter(
            HomeView view_,
            HomeScreen homeScreen_,
            SchedulerProvider activity_,
            HomeNavigator navigator_
    ) {
        view = view_;
        homeScreen = homeScreen_;
        activity = activity_;
        navigator = navigator_;

        logger = ErrorLogger.INSTANCE;
        // Despite the names, subscribeScheduler is the main thread that closeDrawer delivers on,
        // and observeScheduler is the computation scheduler that runs its timer.
        subscribeScheduler = AndroidSchedulers.mainThread();
        observeScheduler = SchedulerHolder.getComputationScheduler();
        drawerHelper = new DialogHelper((HomeActivity) navigator_);

        // The service locator's component must be a JourneyComponent, or this cast fails.
        tripStore = ((JourneyComponent) AppServiceLocator.instance.getComponent()).getJourneyStore();
        tracker = new FeatureFlags();
    }

    void sendSignOutFinishedAnalytics() {
        Analytics.AnalyticsEvent.create().name = "mobile:ux:home:view:sign-out-finished";
    }

    /**
     * Closes the drawer 250 ms later.
     */
    public void closeDrawer() {
        logger.leaveBreadcrumb("e", "Closing drawer in 250ms...");
        f0_2.S(closeDrawerSub);
        // A second call within 250 ms hands the pending subscription to f0_2.S first and then
        // starts a fresh 250 ms timer.
        closeDrawerSub = Completable.timer(250L, TimeUnit.MILLISECONDS, observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        logger.leaveBreadcrumb("e", "Closing drawer...");
                        ((HomeActivity) homeScreen).closeDrawer();
                    }
                });
    }

    /**
     * Prompts the user to rate previous trip.
     *
     */
    void checkForUnratedTrips() {

        logger.leaveBreadcrumb("e", "Requesting unrated trips...");
        f0_2.S(unratedTripsSub);

        // ExpiredTokenRetry wraps the request with this presenter, screen and navigator; each
        // emitted trip and any error go to UnratedTripsSubscriber.
        unratedTripsSub = RestClient.INSTANCE.getLastUnratedTrip()
                .compose(new ExpiredTokenRetry<>(this, homeScreen, navigator))
                .subscribe(new UnratedTripsSubscriber(this));
    }

    @Override
    public void saveState(Bundle b) {
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("e", "start()");
        // Example: a logged-in user whose service area has loaded but who lacks fine location
        // permission reaches the third branch, which logs location-permission-denied and shows the
        // splash screen.
        if (!SessionManager.isLoggedIn()) {
            logger.leaveBreadcrumb("e", "NOT LOGGED IN");
            Analytics.logEvent("mobile:ux:home:not-logged-in");
            view.showSplashScreen();
        } else if (!((com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory)AppServiceLocator.instance.getServiceArea()).getServiceAreaRegistry().loaded.get()) {
            logger.leaveBreadcrumb("e", "SERVICE AREA NOT LOADED");
            Analytics.logEvent("service_area_not_ready");
            view.showSplashScreen();
        } else if (!LocationTracker.hasFinePermission(((HomeActivity) activity).getApplicationContext())) {
            logger.leaveBreadcrumb("e", "LOCATION Unavailable.");
            Analytics.logEvent("mobile:ux:home:location-permission-denied");
            view.showSplashScreen();
        } else {
            RemoteConfigCallback callback = new RemoteConfigCallback(this);
            HomeActivity homeActivity = (HomeActivity) navigator;

            // Reset the remote config settings, then fetch with the stored minimum interval.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            long defaultInterval = FirebaseRemoteConfig.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;
            remoteConfig.setConfigSettings(false, 60L, defaultInterval);
            long interval = remoteConfig.minimumFetchIntervalSeconds;
            // A zero interval is used while developer mode is on; otherwise the interval read back
            // after the settings were applied is used.
            long fetchInterval = remoteConfig.developerModeEnabled ? 0L : interval;
            // The listener receives the callback, which decides whether to show an update dialog.
            remoteConfig.fetchAndActivate(fetchInterval, new RemoteConfigCompleteListener(remoteConfig, callback, homeActivity));

            Analytics.logScreen("home_screen");
            checkForUnratedTrips();
        }
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("e", "stop()");
        // All three subscription fields go to f0_2.S, then the dialog helper's dismissAll runs.
        f0_2.S(unratedTripsSub);
        f0_2.S(closeDrawerSub);
        f0_2.S(extraSub);
        drawerHelper.dismissAll();
    }
}
