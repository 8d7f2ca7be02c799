/*
 * Drives the passes list screen. start() creates the upcoming and past journey sources, requests
 * journeys and registers with the event bus. The journeys response feeds both sources, rebuilds
 * the list adapter, toggles the empty and retry views, and triggers a trip-alert fetch when
 * upcoming journeys exist. Every request goes through handleExpiredToken, which moves results to
 * the main thread and, on token expiry, calls stop() and shows the invalid-token dialog. The
 * subscription fields hold in-flight requests for stop(), and the sources stay null until start(),
 * so fetches must follow it.
 */
package app.passes;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.ListenerRegistry;
import app.trip.rx.AuthRetryOperator;
import app.trip.rx.TripAlertFetcher;

import com.google.common.eventbus.Subscribe;

import rx.functions.Action1;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.PassesType;
import com.zalsalia.rider.models.TripAlert;
import com.zalsalia.rider.network.JourneyCollection;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.passes.PassesGroup;
import com.zalsalia.rider.passes.PassesListFragment;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import errors.ExpectedError;

import events.TripAlertEvent;

import rx.Subscription;
import rx.Observable;

import mvp.BaseDialogView;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import passlist.PassesDataListener;
import passlist.PassesView;
import passlist.PickupScreen;

import ui.passes.PassesGroupAdapter;

public class PassesPresenter implements BaseDialogView, PassesHost {


    public static final int DEFAULT_FLAG;

    public final PassesView view;
    public final ErrorLogger logger;
    public final PickupScreen fragment;
    public final DialogHelper progressDialog;
    public final ListenerRegistry eventBus;

    public Subscription passesRequest;
    public Subscription tripAlertsRequest;
    public Subscription journeyRequest;
    /**
     * Created in start(). Both fetch methods dereference these, so calling either fetch before
     * start() throws NullPointerException.
     */
    public PassesSource upcomingPasses;
    public PassesSource pastPasses;
    public final PassesDataListener host;

    static {
        DEFAULT_FLAG = 0;
        PassesPresenter.class.getName().toLowerCase();
    }


    /**
     * host must be a PassesListFragment, since its context is taken through a cast to build the
     * dialog helper. logger and eventBus are shared static instances, not per-presenter objects.
     */
    public PassesPresenter(PassesView view, PickupScreen fragment, PassesDataListener host) {
        this.view = view;
        this.fragment = fragment;
        this.host = host;
        logger = ErrorLogger.INSTANCE;
        progressDialog = new DialogHelper(((PassesListFragment) host).getContext());
        eventBus = ListenerRegistry.INSTANCE;

    }

    @Override
    public void saveState(Bundle bundle) {
        // Only leaves a breadcrumb; nothing is written to the bundle.
        logger.leaveBreadcrumb("i", "saveState()");
    }


    /**
     * Handles expired token errors raised by the given request.
     */
    public final <T> Observable<T> handleExpiredToken(Observable<T> observable) {
        // observeOn moves every later notification onto the Android main thread, and the lifted
        // operator comes after it. This matters because the callbacks below touch views.
        Observable<T> _resp = observable.observeOn(AndroidSchedulers.mainThread());
        /**
         * for expired token error, stop and show the invalid token dialog
         */
        AuthRetryOperator<T> authRetryOperator = new AuthRetryOperator<>(new Action1() {
            @Override
            public void call(Object _throwable) {
                Throwable throwable = (Throwable) _throwable;
                logger.leaveBreadcrumb("i", "Expired Token Detected");
                // stop() runs before the dialog is shown, so dialogs, bus registration and all
                // three requests are torn down first.
                stop();
                InvalidTokenFragment.showDialog(((PassesListFragment) view).getFragmentManager());
            }
        });
        return _resp.lift(authRetryOperator);
    }
    /**
     * Fetches all journey passes.
     */
    public final void fetchPasses2() {
        logger.leaveBreadcrumb("i", "fetchPasses()");
        // The previous passes subscription goes to f0_2.S before the field is overwritten.
        f0_2.S(passesRequest);
        // This field may be null, so it is checked before a stale retry button from an earlier
        // failure is hidden.
        Button retryButton = ((PassesListFragment)view).m_errorRetryBtn;
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        progressDialog.showLoadingRes(R.string.journey_loading_dialog_msg);

        passesRequest = handleExpiredToken(RestClient.INSTANCE.getJourneys())
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object objectJourneys) {
                        JourneyCollection journeys = (JourneyCollection) objectJourneys;
                        logger.leaveBreadcrumb("i", "fetchPasses.onNext()");
                        progressDialog.dismissProgressDialog();

                        // Live journeys go to the upcoming source and past journeys to the past
                        // source.
                        upcomingPasses.refreshJourneys(journeys.live);
                        pastPasses.refreshJourneys(journeys.past);

                        PassesGroup upcomingGroup = upcomingPasses.getPassesGroup();
                        PassesGroup pastGroup = pastPasses.getPassesGroup();
                        PassesListFragment listFragment = (PassesListFragment) view;
                        logger.leaveBreadcrumb("PassesListFragment", "refreshList()");
                        // Null groups are skipped, so the list holds zero, one or two groups. For
                        // example, with no upcoming group and a past group present, index 0 is the
                        // past group, and that group is toggled below.
                        ArrayList<PassesGroup> groups = new ArrayList<>();
                        if (upcomingGroup != null) {
                            groups.add(upcomingGroup);
                        }
                        if (pastGroup != null) {
                            groups.add(pastGroup);
                        }
                        // A new adapter and layout manager are built on every successful fetch,
                        // which discards the previous list's expand state.
                        PassesGroupAdapter adapter = new PassesAdapter(listFragment, groups);
                        if (groups.size() > 0) {
                            // The guard avoids toggling group 0 in an empty list.
                            adapter.flattener.toggleGroup(0);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(listFragment.getContext());
                        listFragment.m_listView.setLayoutManager(layoutManager);
                        listFragment.m_listView.setAdapter(adapter);

                        TextView emptyView = ((PassesListFragment) view).m_emptyView;
                        // The empty view shows only when neither source has journeys. For example,
                        // zero upcoming and three past journeys hide it.
                        if (upcomingPasses.hasJourneys() || pastPasses.hasJourneys()) {
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            if (emptyView != null) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Alerts are fetched for upcoming journeys only, and skipped when there
                        // are none.
                        if (upcomingPasses.hasJourneys()) {
                            fetchTripAlerts2();
                        }

                    }

                    @Override
                    public void c(Throwable t) {
                        // ExpectedError skips the warning, but the dialog is still dismissed.
                        if (!(t instanceof ExpectedError)) {
                            logger.reportWarning("i", "Failed to Fetch Passes! " + t.getMessage(), t);
                        }
                        progressDialog.dismissProgressDialog();
                        // If an earlier fetch left data, the list stays as it is. Only when both
                        // sources are empty is the empty view swapped for the retry button.
                        if (!upcomingPasses.hasJourneys() && !pastPasses.hasJourneys() ) {
                            TextView emptyView = ((PassesListFragment) view).m_emptyView;
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                            }
                            Button retryButton = ((PassesListFragment) view).m_errorRetryBtn;
                            if (retryButton != null) {
                                retryButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    public final void fetchTripAlerts2() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("i", "fetchTripAlerts()");
        f0_2.S(tripAlertsRequest);

        // The cast needs upcomingPasses.model to be a TaggedValue holding a List, which is the
        // layout the PassesHost constructor of PassesSource creates.
        List upcomingJourneys = (List) ((TaggedValue) upcomingPasses.model).value;
        // Each upcoming journey is emitted separately and flatMapped through TripAlertFetcher.
        // Each resulting alert then reaches the subscriber on its own.
        tripAlertsRequest = handleExpiredToken(Observable.from(upcomingJourneys)
                .flatMap(new TripAlertFetcher()))
                .subscribe(new android.support.v4.media.e_2() {
                    @Override
                    public void S(Object objectTripAlert) {
                        TripAlert tripAlert = (TripAlert) objectTripAlert;
                        /**
                         * Analytics event for the presented trip alert.
                         */
                        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
                        // The trip id, stringified, becomes offering-id, the alert id becomes
                        // alert-id, and the category becomes context.
                        event.name = "mobile:ux:trip-alert-presented:pass-list";
                        event.addProperty("offering-id", String.valueOf(tripAlert.getTripId()));
                        event.addProperty("alert-id", tripAlert.getId());
                        event.addProperty("context", tripAlert.getCategory());
                    }
                });
    }

    @Subscribe
    public void onFetchAlertsEventReceived(TripAlertEvent event) {
        logger.leaveBreadcrumb("i", "FetchAlertsEvent Received!");
        fetchTripAlerts2();
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("i", "start()");
        PassesType upcomingPassesType = PassesType.UPCOMING_PASS;
        upcomingPasses =  new UpcomingTripsGroup(this);
        // Unless the two PassesType constants are the same, pastPasses becomes a PastTripsGroup.
        pastPasses = PassesType.PAST_PASS == upcomingPassesType ? new UpcomingTripsGroup(this) : new PastTripsGroup(this);
        // The sources must exist before fetchPasses2, which dereferences them.
        fetchPasses2();
        eventBus.registerListeners(this);
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("i", "stop()");
        progressDialog.dismissAll();
        // Guava's EventBus throws IllegalArgumentException when unregistering an object it doesn't
        // hold. That happens, for example, when stop() runs twice, once from token expiry and once
        // later, and the exception is ignored.
        try {
            eventBus.bus.unregister(this);
        } catch (IllegalArgumentException e) {
            // not registered with the bus
        }
        // Each subscription is passed to f0_2.S, even if it is still null because its fetch never
        // ran.
        f0_2.S(passesRequest);
        f0_2.S(tripAlertsRequest);
        f0_2.S(journeyRequest);
    }


}
