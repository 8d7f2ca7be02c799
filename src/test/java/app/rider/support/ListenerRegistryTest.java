/*
 * Checks that a listener registered on ListenerRegistry.INSTANCE gets String events posted on its
 * bus only after the main looper runs. After it is unregistered it gets none. The registry is a
 * shared singleton, so the test unregisters its listener before ending.
 */
package app.rider.support;

import static org.junit.Assert.assertEquals;

import com.google.common.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {
    public static class Listener {
        /**
         * Keeps events in arrival order, so the test can compare the whole history with one list.
         */
        public final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            received.add(event);
        }
    }

    @Test
    public void aRegisteredListenerGetsEachPostedEventOnTheMainThreadUntilUnregistered() {
        Listener listener = new Listener();
        ListenerRegistry.INSTANCE.registerListeners(listener);

        ListenerRegistry.INSTANCE.bus.post("trip-alert");
        // The post returns before delivery; the zero count shows the event waits on the main
        // looper until idleMainLooper() runs it.
        assertEquals(0, listener.received.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("trip-alert"), listener.received);

        ListenerRegistry.INSTANCE.bus.unregister(listener);
        ListenerRegistry.INSTANCE.bus.post("later");
        ShadowLooper.idleMainLooper();
        // The count stays at one, showing that unregistering stopped delivery of "later".
        assertEquals(1, listener.received.size());
    }
}
