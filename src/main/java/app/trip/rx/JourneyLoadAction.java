package app.trip.rx;

import app.main.AppServiceLocator;
import app.model.constants.SettingsManager;
import app.splash.RawLogFunc;
import app.splash.SplashPresenter;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory;

import java.util.concurrent.TimeUnit;

/**
 * Loads the service area, the last unrated trip and a journey, then hands the combined result to
 * the subscriber passed to call.
 */
public class JourneyLoadAction implements go.o_2.a_2 {

    public final Host host;
    public final go.s_2 scheduler;
    public final String journeyId;

    public static class JourneyPair {
        public final Journey outbound;
        public final Journey inbound;

        public JourneyPair(Journey outbound, Journey inbound) {
            this.outbound = outbound;
            this.inbound = inbound;
        }
    }

    public interface Host {
    }

    public JourneyLoadAction(Host host, go.s_2 scheduler, String journeyId) {
        this.host = host;
        this.scheduler = scheduler;
        this.journeyId = journeyId;
    }

    @Override
    public void call(Object o) {
        go.v_2 subscriber = (go.v_2) o;

        go.o_2 serviceAreaSubscription =
                ((ServiceAreaRegistryFactory) AppServiceLocator.instance.getServiceAreaRegistryFactory()).getServiceAreaRegistry().repository.refresh();

        go.o_2 lastRatedTrip;
        // host must be a SplashPresenter; the casts in this method throw ClassCastException
        // otherwise.
        SplashPresenter splashPresenter = (SplashPresenter) host;
        // With a pending notification, no last-unrated-trip request is made and null is used in
        // its place.
        if (splashPresenter.hasNotificationToHandle()) {
            lastRatedTrip = new qo.m_2<>(null);
        } else {
            lastRatedTrip = RestClient.INSTANCE.getLastUnratedTrip().n(new RawLogFunc(splashPresenter));
        }
        lastRatedTrip = lastRatedTrip
                .y(scheduler)
                .o(null);
        SettingsManager.getSettings();
        lastRatedTrip = lastRatedTrip.J(3L, TimeUnit.SECONDS);

        // Errors other than an expired token are turned into a null item
        go.o_2.a_2 safeOnSubscribe = new mo.w_2<>(lastRatedTrip.c, new FallbackOperator<>());
        go.o_2 pairWrappedOf = go.o_2.g(safeOnSubscribe);

        final go.o_2 journeyObservable;
        // An explicit journeyId takes priority over the notification check; a pending notification
        // skips the upcoming-journey request only when there is no id.
        if (journeyId != null) {
            SplashPresenter splashPresenter1 = (SplashPresenter) host;
            journeyObservable = splashPresenter1.filterActiveJourney(RestClient.INSTANCE.getJourney(journeyId));
        } else if (splashPresenter.hasNotificationToHandle()) {
            journeyObservable = new qo.m_2<>(null);
        } else {
            SplashPresenter splashPresenter2 = (SplashPresenter) host;
            journeyObservable = splashPresenter2.filterActiveJourney(RestClient.INSTANCE.getUpcomingJourney());
        }

        go.o_2 timedJourneyObservable = journeyObservable.y(scheduler).o(null);
        SettingsManager.getSettings();
        timedJourneyObservable = timedJourneyObservable.J(3L, TimeUnit.SECONDS);
        // This gets the same 3-second step and fallback wrapping as the last-unrated-trip branch,
        // so an error other than an expired token yields null here too.
        go.o_2 wrappedJourneyObservable = go.o_2.g(new mo.w_2<>(timedJourneyObservable.c, new FallbackOperator<>()));

        // The journey source comes first, so JourneyPair.outbound holds the journey and inbound
        // holds the last unrated trip.
        go.o_2 combinedCompletionObservable =
                go.o_2.O(wrappedJourneyObservable, pairWrappedOf, new JourneyPairCombiner(this));
        go.o_2 finishedFinalObservable = combinedCompletionObservable.y(scheduler);

        go.o_2 wrappedFinalObservable = finishedFinalObservable.o(null);
        SettingsManager.getSettings();
        wrappedFinalObservable = wrappedFinalObservable.J(3L, TimeUnit.SECONDS);

        // The combined pair is wrapped with the fallback again, so only an expired token is still
        // passed on as an error.
        go.o_2.a_2 safeOnSubscribe2 = new mo.w_2<>(wrappedFinalObservable.c, new FallbackOperator<>());
        go.o_2 pairWrappedFinalObservable = go.o_2.g(safeOnSubscribe2);
        // ServiceAreaCombiner drops the service area value, so the subscriber receives only the
        // JourneyPair.
        go.o_2 finalCompletedObservable = go.o_2.O(serviceAreaSubscription, pairWrappedFinalObservable, new ServiceAreaCombiner(this));
        finalCompletedObservable.E(subscriber);
    }
}
