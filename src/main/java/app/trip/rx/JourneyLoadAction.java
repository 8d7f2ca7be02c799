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
public class JourneyLoadAction implements rx.Observable.OnSubscribe {

    public final Host host;
    public final rx.Scheduler scheduler;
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

    public JourneyLoadAction(Host host, rx.Scheduler scheduler, String journeyId) {
        this.host = host;
        this.scheduler = scheduler;
        this.journeyId = journeyId;
    }

    @Override
    public void call(Object o) {
        rx.Subscriber subscriber = (rx.Subscriber) o;

        rx.Observable serviceAreaSubscription =
                ((ServiceAreaRegistryFactory) AppServiceLocator.instance.getServiceAreaRegistryFactory()).getServiceAreaRegistry().repository.refresh();

        rx.Observable lastRatedTrip;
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
        rx.Observable.OnSubscribe safeOnSubscribe = new mo.w_2<>(lastRatedTrip.c, new FallbackOperator<>());
        rx.Observable pairWrappedOf = rx.Observable.g(safeOnSubscribe);

        final rx.Observable journeyObservable;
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

        rx.Observable timedJourneyObservable = journeyObservable.y(scheduler).o(null);
        SettingsManager.getSettings();
        timedJourneyObservable = timedJourneyObservable.J(3L, TimeUnit.SECONDS);
        // This gets the same 3-second step and fallback wrapping as the last-unrated-trip branch,
        // so an error other than an expired token yields null here too.
        rx.Observable wrappedJourneyObservable = rx.Observable.g(new mo.w_2<>(timedJourneyObservable.c, new FallbackOperator<>()));

        // The journey source comes first, so JourneyPair.outbound holds the journey and inbound
        // holds the last unrated trip.
        rx.Observable combinedCompletionObservable =
                rx.Observable.O(wrappedJourneyObservable, pairWrappedOf, new JourneyPairCombiner(this));
        rx.Observable finishedFinalObservable = combinedCompletionObservable.y(scheduler);

        rx.Observable wrappedFinalObservable = finishedFinalObservable.o(null);
        SettingsManager.getSettings();
        wrappedFinalObservable = wrappedFinalObservable.J(3L, TimeUnit.SECONDS);

        // The combined pair is wrapped with the fallback again, so only an expired token is still
        // passed on as an error.
        rx.Observable.OnSubscribe safeOnSubscribe2 = new mo.w_2<>(wrappedFinalObservable.c, new FallbackOperator<>());
        rx.Observable pairWrappedFinalObservable = rx.Observable.g(safeOnSubscribe2);
        // ServiceAreaCombiner drops the service area value, so the subscriber receives only the
        // JourneyPair.
        rx.Observable finalCompletedObservable = rx.Observable.O(serviceAreaSubscription, pairWrappedFinalObservable, new ServiceAreaCombiner(this));
        finalCompletedObservable.E(subscriber);
    }
}
