/*
 * Tests three Rx transformers. ExpiredTokenRetry turns an ExpiredTokenException into plain
 * completion after stopping the screen and calling the view once, and lets other errors through.
 * TimeoutTransformer runs a fallback when nothing arrives within 250 ms of a TestScheduler's time
 * but still delivers the late item. TimedFilterTransformer resubscribes after an error or a
 * non-matching item until one passes its predicate. The counters are instance fields, and JUnit
 * builds a fresh instance for each test, so every test starts from zero.
 */
package app.trip.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rider.support.ErrorLogger;
import errors.ExpiredTokenException;
import mvp.BaseDialogView;
import mvp.BaseView;
import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RetryTransformersTest {
    private final AtomicInteger stops = new AtomicInteger();
    private final AtomicInteger dialogs = new AtomicInteger();
    private final BaseDialogView screen = new BaseDialogView() {
        @Override
        public void start() {
        }

        @Override
        public void stop() {
            stops.incrementAndGet();
        }

        @Override
        public void saveState(Bundle outState) {
        }
    };
    /**
     * BaseView is used here as a one-method interface; each call of that method counts as one
     * dialog shown.
     */
    private final BaseView view = dialogs::incrementAndGet;

    private <T> TestSubscriber<T> throughExpiredTokenRetry(Observable<T> source) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        // Schedulers.immediate() keeps all work on the calling thread, so the subscriber's state
        // is final when this returns.
        source.compose(new ExpiredTokenRetry<T>(screen, view, ErrorLogger.INSTANCE, Schedulers.immediate()))
                .subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void anExpiredTokenStopsTheScreenAndShowsTheInvalidTokenDialogWhileOtherErrorsPassOn() {
        TestSubscriber<Object> expired = throughExpiredTokenRetry(Observable.error(new ExpiredTokenException("expired")));
        expired.assertNoErrors();
        expired.assertCompleted();
        assertEquals(1, stops.get());
        assertEquals(1, dialogs.get());

        TestSubscriber<Object> offline = throughExpiredTokenRetry(Observable.error(new IOException("offline")));
        offline.assertError(IOException.class);
        // The dialog count is still one, so the IOException went to the subscriber without
        // reaching the view.
        assertEquals(1, dialogs.get());
    }

    private TestSubscriber<String> throughTimeoutTransformer(long delayMillis, AtomicInteger fallbacks) {
        TestScheduler clock = new TestScheduler();
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        // The item is delayed on the test clock, and the one-second advance covers the delay and
        // the 250 ms limit. With 400 ms, the fallback fires at 250 and the item arrives at 400;
        // with 100 ms, the item comes first and no fallback runs.
        Observable.just("area").delay(delayMillis, TimeUnit.MILLISECONDS, clock)
                .compose(new TimeoutTransformer<String>(250L, fallbacks::incrementAndGet, clock, Schedulers.immediate()))
                .subscribe(subscriber);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        return subscriber;
    }

    @Test
    public void aSlowSourceRunsTheFallbackAndStillDeliversWhileAQuickOneDoesNot() {
        AtomicInteger fallbacks = new AtomicInteger();
        throughTimeoutTransformer(400, fallbacks).assertValue("area");
        assertEquals(1, fallbacks.get());

        throughTimeoutTransformer(100, fallbacks).assertValue("area");
        // The counter is shared by both calls, so a one after the second call shows that the quick
        // source added no fallback.
        assertEquals(1, fallbacks.get());
    }

    @Test
    public void timedFilterRetriesFailuresAndRepeatsUntilAMatchingItemComes() {
        AtomicInteger calls = new AtomicInteger();
        Observable<Integer> source = Observable.defer(() -> {
            int call = calls.incrementAndGet();
            // The first subscription fails and later ones emit their call number, so call 2 is
            // filtered out and call 3 is the first to match.
            return call == 1 ? Observable.<Integer>error(new IOException("flaky")) : Observable.just(call);
        });

        // The real-time timeout bounds the blocking wait in case no matching item ever came.
        Integer first = ((Observable<Integer>) source.compose(new TimedFilterTransformer<Integer>(value -> value >= 3)))
                .timeout(10, TimeUnit.SECONDS).toBlocking().first();

        assertEquals(Integer.valueOf(3), first);
        // The assertion allows one more subscription than the matching one, as resubscribing may
        // begin before the match ends the stream.
        assertTrue(Arrays.asList(3, 4).contains(calls.get()));
    }
}
