/*
 * Checks data sources through a Recorder subscriber that logs result, failure and progress
 * callbacks as strings.
 */
package app.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DataSourceTest {
    /**
     * This executor runs each task on the calling thread, so every callback happens inside the
     * call that triggers it and can be checked right after.
     */
    private final Executor now = Runnable::run;

    static final class Recorder extends BaseDataSubscriber<String> {
        final List<String> events = new ArrayList<>();

        @Override
        protected void onNewResultImpl(DataSource<String> source) {
            events.add("result " + source.getResult());
        }

        @Override
        protected void onFailureImpl(DataSource<String> source) {
            events.add("failure " + ((AbstractDataSource<String>) source).getFailureCause().getMessage());
        }

        @Override
        public void onProgressUpdate(DataSource<String> source) {
            events.add("progress " + source.getProgress());
        }
    }

    @Test
    public void subscribersHearTheOutcomeOnce() {
        SettableDataSource<String> source = new SettableDataSource<>();
        Recorder early = new Recorder();
        source.subscribe(early, now);
        assertTrue(source.setResult("tile", true));
        // Once a result is set, a later setException is refused with false.
        assertFalse(source.setException(new IllegalStateException("late")));
        assertEquals(List.of("result tile"), early.events);
        // The source is closed once its outcome is in.
        assertTrue(source.isClosed());

        Recorder late = new Recorder();
        source.subscribe(late, now);
        // A subscriber added after closing gets no callbacks, not even a replay of the result.
        assertTrue(late.events.isEmpty());
    }

    @Test
    public void aFailedSupplierHandsOutFailedSources() {
        IllegalStateException cause = new IllegalStateException("offline");
        @SuppressWarnings("unchecked")
        AbstractDataSource<String> failed = (AbstractDataSource<String>) new FailedSupplier(cause).get();
        assertTrue(failed.hasFailed());
        assertSame(cause, failed.getFailureCause());
        Recorder recorder = new Recorder();
        failed.subscribe(recorder, now);
        // Subscribing to the failed source reports the failure at once, through the cause's
        // message.
        assertEquals(List.of("failure offline"), recorder.events);
        assertTrue(failed.isClosed());
    }
}
