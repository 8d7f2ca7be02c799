/*
 * On subscription, loads an active journey and a last unrated trip, pairs them with zip, and waits
 * for the service-area loader before emitting the pair. Each branch is observed on the given
 * scheduler, defaults to null when empty, times out after 3 seconds and passes through a
 * FallbackOperator, so a slow, empty or failed load yields null. From the two loads, only an
 * ExpiredTokenException reaches the subscriber as an error.
 */
package app.trip.rx;

import app.main.AppServiceLocator;
import app.model.constants.SettingsManager;
import app.splash.RawLogFunc;
import app.splash.SplashPresenter;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory;

import java.util.concurrent.TimeUnit;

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

        // The registry's loader is zipped in only at the end, so the result waits for it to emit.
        rx.Observable serviceAreaSubscription =
                ((ServiceAreaRegistryFactory) AppServiceLocator.instance.getServiceArea()).getServiceAreaRegistry().loader;

        rx.Observable lastRatedTrip;
        // The host is cast to SplashPresenter here and below, so a host of any other type throws
        // ClassCastException.
        SplashPresenter splashPresenter = (SplashPresenter) host;
        // With a notification pending, the trip request is skipped and a single null item is used,
        // so zip still gets an item.
        if (splashPresenter.hasNotificationToHandle()) {
            lastRatedTrip = rx.Observable.just(null);
        } else {
            lastRatedTrip = RestClient.INSTANCE.getLastUnratedTrip().filter(new RawLogFunc(splashPresenter));
        }
        // defaultIfEmpty(null) matters because zip completes without emitting if a source
        // completes empty, as it does when the filter drops the trip.
        lastRatedTrip = lastRatedTrip
                .observeOn(scheduler)
                .defaultIfEmpty(null);
        SettingsManager.getSettings();
        lastRatedTrip = lastRatedTrip.timeout(3L, TimeUnit.SECONDS);

        // Errors other than an expired token are turned into a null item
        rx.Observable pairWrappedOf = lastRatedTrip.lift(new FallbackOperator<>());

        final rx.Observable journeyObservable;
        // A given journeyId wins over a pending notification.
        if (journeyId != null) {
            SplashPresenter splashPresenter1 = (SplashPresenter) host;
            journeyObservable = splashPresenter1.filterActiveJourney(RestClient.INSTANCE.getJourney(journeyId));
        } else if (splashPresenter.hasNotificationToHandle()) {
            journeyObservable = rx.Observable.just(null);
        } else {
            SplashPresenter splashPresenter2 = (SplashPresenter) host;
            journeyObservable = splashPresenter2.filterActiveJourney(RestClient.INSTANCE.getUpcomingJourney());
        }

        rx.Observable timedJourneyObservable = journeyObservable.observeOn(scheduler).defaultIfEmpty(null);
        SettingsManager.getSettings();
        timedJourneyObservable = timedJourneyObservable.timeout(3L, TimeUnit.SECONDS);
        rx.Observable wrappedJourneyObservable = timedJourneyObservable.lift(new FallbackOperator<>());

        // The first source becomes the pair's outbound and the second its inbound, so outbound
        // holds the journey result and inbound the trip result; either may be null.
        rx.Observable combinedCompletionObservable =
                rx.Observable.zip(wrappedJourneyObservable, pairWrappedOf, new JourneyPairCombiner(this));
        rx.Observable finishedFinalObservable = combinedCompletionObservable.observeOn(scheduler);

        // The pairing stage gets its own empty default, timeout and fallback, so a stalled zip
        // yields a null pair.
        rx.Observable wrappedFinalObservable = finishedFinalObservable.defaultIfEmpty(null);
        SettingsManager.getSettings();
        wrappedFinalObservable = wrappedFinalObservable.timeout(3L, TimeUnit.SECONDS);

        rx.Observable pairWrappedFinalObservable = wrappedFinalObservable.lift(new FallbackOperator<>());
        // ServiceAreaCombiner drops the service-area result, so this zip only holds the pair until
        // the loader emits; if it never emits, nothing is emitted.
        rx.Observable finalCompletedObservable = rx.Observable.zip(serviceAreaSubscription, pairWrappedFinalObservable, new ServiceAreaCombiner(this));
        // unsafeSubscribe hands over the given subscriber without wrapping it in another
        // SafeSubscriber.
        finalCompletedObservable.unsafeSubscribe(subscriber);
    }
}
