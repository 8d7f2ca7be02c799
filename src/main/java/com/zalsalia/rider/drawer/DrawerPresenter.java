/*
 * Drives the navigation drawer. It builds the item list, name label and face icon from a small
 * view model that holds the upcoming journey, and it keeps that journey fresh by polling the REST
 * client. start() registers for bus events, seeds the model from the journey store, renders once
 * and begins polling. Each poll result is written to the store and compared with the previous
 * journey, and the drawer is redrawn only when the journey changed. The model goes into a Bundle
 * in saveState and comes back out in the constructor.
 */
package com.zalsalia.rider.drawer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.UserFace;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.main.AppServiceLocator;

import events.TripCancelledEvent;

import faces.FaceIconResolver;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import handlers.JourneyErrorHandler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.model.constants.SettingsManager;

import store.JourneyComponent;
import journey.JourneyStore;

import app.rider.support.AppPreferences;
import app.rider.support.ErrorLogger;
import app.rider.support.ListenerRegistry;

import mvp.BaseDialogView;

public class DrawerPresenter implements BaseDialogView {
    /**
     * Bundle key used by both saveState and the constructor: the lowercased fully qualified class
     * name followed by ".view_model".
     */
    public static final String VIEW_MODEL_KEY = DrawerPresenter.class.getName().toLowerCase() + ".view_model";

    public final DrawerPresenterContract view;
    public final DrawerScreen host;
    public final ErrorLogger logger;
    /**
     * Holds the Android main-thread scheduler; the poll chain observes responses and the redraw
     * callback on it.
     */
    public final Scheduler ioScheduler;
    /**
     * Holds RxJava's computation scheduler, which drives the 30-second polling interval.
     */
    public final Scheduler mainScheduler;
    public final JourneyStore journeyStore;
    public final AppPreferences userFaceProvider;
    public final ListenerRegistry eventBus;
    /**
     * The current polling subscription, replaced each time subscribeToJourneyUpdates2 runs.
     */
    public Subscription journeySubscription;
    public DrawerViewModel viewModel;

    public DrawerPresenter(DrawerPresenterContract view, DrawerScreen host, DrawerView drawerView, Bundle savedState) {
        this.view = view;
        this.host = host;

        // drawerView must be a DrawerFragment or this cast fails; its context is what
        // AppPreferences is built from.
        Fragment frag = (DrawerFragment) drawerView;

        logger = ErrorLogger.INSTANCE;
        ioScheduler = rx.android.schedulers.AndroidSchedulers.mainThread();
        mainScheduler = rx.schedulers.Schedulers.computation();
        journeyStore = ((JourneyComponent) AppServiceLocator.instance.getComponent()).getJourneyStore();
        userFaceProvider = AppPreferences.getInstance(frag.getContext());
        eventBus = ListenerRegistry.INSTANCE;

        // With no Bundle or no saved entry, the next line falls back to a model with a null
        // journey, so viewModel is never null after construction.
        viewModel = savedState == null ?
                null :
                (DrawerViewModel) savedState.getParcelable(VIEW_MODEL_KEY);

        if (viewModel == null) viewModel = new AutoValue_DrawerViewModel(null);
    }

    @Override
    public void saveState(Bundle outState) {
        logger.leaveBreadcrumb("h", "saveState()");

        outState.putParcelable(VIEW_MODEL_KEY, viewModel);
    }

    public final void populateItems() {
        // Every setter below casts view to DrawerFragment, so the contract object must be that
        // fragment.
        DrawerPresenterContract v = view;
        DrawerViewModel model = viewModel;

        Objects.requireNonNull(model);

        com.google.common.collect.ImmutableList items = com.google.common.collect.ImmutableList.of();
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        // The fixed rows have ids 0, 1 and 4. The upcoming-journey row (id 2, label resource 0) is
        // added only when the model has a journey, so there are four rows with a journey and three
        // without.
        builder.add(new AutoValueDrawerListItem(0, R.string.drawer_btn_book_trip, R.drawable.ic_shopping_cart, "book_trip"));
        builder.add(new AutoValueDrawerListItem(1, R.string.drawer_btn_passes, R.drawable.ic_bus_scheduled, "your_trips"));

        final Journey upcomingJourney = model.getUpcomingJourney();
        if (upcomingJourney != null)
            builder.add(new AutoValueDrawerListItem(2, 0, R.drawable.ic_pass, "upcoming_journey"));

        SettingsManager.getSettings();

        builder.add(new AutoValueDrawerListItem(4, R.string.drawer_btn_account, R.drawable.ic_account, "account"));

        com.google.common.collect.ImmutableList list = builder.build();
        ((DrawerFragment) v).setItems(list);

        final String username = SessionManager.getUserFullName();
        ((DrawerFragment) v).setUsernameLabel(username);

        final UserFace userFace = userFaceProvider.getPrimaryUserFace();
        ((DrawerFragment) v).setUserfaceLabel(FaceIconResolver.getIconRes(userFace));
    }

    /**
     * Always replaces viewModel with a model wrapping journey. Returns true when that model
     * differs from one rebuilt from the previous journey: previous null and new journey X gives
     * true, while an equal journey twice gives false.
     */
    public final boolean updateViewModelJourney(Journey journey) {
        final DrawerViewModel viewModel = this.viewModel;
        // The old journey is read through toBuilder() before the assignment inside equals'
        // argument runs, because Java evaluates the receiver first.
        final boolean newContent = !(new AutoValue_DrawerViewModel((($AutoValue_DrawerViewModel.AutoValueDrawerViewModelBuilder) viewModel.toBuilder()).upcomingJourney).equals(this.viewModel = new AutoValue_DrawerViewModel(journey)));

        return newContent;
    }

    public final void subscribeToJourneyUpdates2() {
        logger.leaveBreadcrumb("h", "subscribeToJourneyUpdates()");

        f0_2.S(journeySubscription);

        // Ticks immediately, then every 30 seconds on the computation scheduler.
        Observable flow = Observable.interval(0L, 30L, TimeUnit.SECONDS, mainScheduler);
        // switchMap drops a request still in flight when the next tick arrives, so only the newest
        // response reaches the view model.
        journeySubscription = flow.switchMap(new rx.functions.Func1() {
            @Override
            public Object call(Object o) {
                Long aLong = (Long) o;

                logger.leaveBreadcrumb("h", "getUpcomingJourney()");

                final DrawerFragment frag = (DrawerFragment) host;

                // onErrorReturn turns a failed request into a value from JourneyErrorHandler,
                // which keeps the interval alive. That value is then stored and cast to Journey
                // like any response.
                return RestClient.INSTANCE.getUpcomingJourney()
                        .observeOn(ioScheduler)
                        .onErrorReturn(new JourneyErrorHandler(DrawerPresenter.this))
                        .doOnNext(new JourneyUpdateConsumer(DrawerPresenter.this));

            }
        }).map(new rx.functions.Func1() {

            @Override
            public Object call(Object o) {
                Journey journey = (Journey) o;
                boolean updated = updateViewModelJourney(journey);
                return updated;
            }
        }).observeOn(this.ioScheduler).subscribe(new android.support.v4.media.e_2() {
            @Override
            public void S(Object o) {
                Boolean updated = (Boolean) o;
                // Redraws only when the journey changed, rather than on every tick.
                if (updated) {
                    populateItems();
                }
            }
        });
    }

    /**
     * Guava EventBus handler, reachable only while registered by start(). Restarting polling sends
     * a request at once because the interval has zero initial delay.
     */
    @com.google.common.eventbus.Subscribe
    public void onFetchAlertsEventReceived(TripCancelledEvent event) {
        logger.leaveBreadcrumb("h", "CancelBookingEvent Received! BookingId [" + event.bookingId + "]");
        subscribeToJourneyUpdates2();
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("h", "start()");

        eventBus.registerListeners(this);

        // The change flag is ignored here. The drawer is filled from the store's cached journey
        // before any network response arrives.
        updateViewModelJourney(journeyStore.getLatestJourney());
        populateItems();
        subscribeToJourneyUpdates2();
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("h", "stop()");

        ListenerRegistry registry = eventBus;
        Objects.requireNonNull(registry);
        // Guava's EventBus throws IllegalArgumentException for an object that is not registered,
        // for example stop() without start(); that case is swallowed.
        try {
            registry.bus.unregister(this);
        } catch (IllegalArgumentException e) {
            // not registered, nothing to remove
        }
        f0_2.S(journeySubscription);
    }

}
