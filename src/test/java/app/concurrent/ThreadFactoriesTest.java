/*
 * Checks how the thread factories name their threads, and that MainThreadExecutor queues tasks on
 * its Looper instead of running them on the caller.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadFactoriesTest {
    @Test
    public void threadsAreNamedAndRunTheirTask() throws Exception {
        List<String> ran = new ArrayList<>();
        NumberedThreadFactory numbered = new NumberedThreadFactory("io");
        Thread first = numbered.newThread(() -> ran.add(Thread.currentThread().getName()));
        Thread second = numbered.newThread(() -> { });
        // NumberedThreadFactory appends a bracketed counter from 0, one per thread made, whether
        // or not the thread is started.
        assertEquals("io[0]", first.getName());
        assertEquals("io[1]", second.getName());
        first.start();
        // join waits for the task to finish, so ran is complete before it is read.
        first.join();
        assertEquals(List.of("io[0]"), ran);
        // NamedThreadFactory gives the bare name with no counter.
        assertEquals("decoder", new NamedThreadFactory("decoder").newThread(() -> { }).getName());
    }

    @Test
    public void theMainThreadExecutorRunsTasksLaterInOrder() {
        List<Integer> ran = new ArrayList<>();
        MainThreadExecutor executor = new MainThreadExecutor(Looper.getMainLooper());
        executor.execute(() -> ran.add(1));
        executor.execute(() -> ran.add(2));
        // Tasks are queued, not run inside execute.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main Looper under Robolectric runs the queued tasks in posting order.
        assertEquals(List.of(1, 2), ran);
    }
}
