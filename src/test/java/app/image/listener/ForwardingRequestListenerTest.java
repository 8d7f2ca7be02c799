/*
 * Checks that ForwardingRequestListener passes each request event to every listener in its set, in
 * set order, and that one listener throwing does not stop the rest. The listeners are dynamic
 * proxies that log "name method" for each RequestListener call.
 */
package app.image.listener;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import imagepipeline.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ForwardingRequestListenerTest {
    private static RequestListener recorder(String name, List<String> calls, boolean failing) {
        return (RequestListener) Proxy.newProxyInstance(RequestListener.class.getClassLoader(),
                new Class<?>[] {RequestListener.class}, (proxy, method, args) -> {
                    // Object methods are answered by identity, so the two proxies are distinct set
                    // members; toString gives the name.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : name;
                    }
                    calls.add(name + " " + method.getName());
                    // The failing recorder logs the call before it throws, so its entry shows the
                    // call reached it.
                    if (failing) {
                        throw new IllegalStateException("listener broke");
                    }
                    return null;
                });
    }

    @Test
    public void everyListenerHearsEachEventEvenWhenOneFails() {
        List<String> calls = new ArrayList<>();
        // LinkedHashSet keeps insertion order, which fixes the order of calls expected below.
        Set<RequestListener> listeners = new LinkedHashSet<>();
        listeners.add(recorder("first", calls, true));
        listeners.add(recorder("second", calls, false));
        ForwardingRequestListener forwarding = new ForwardingRequestListener(listeners);

        ImageRequest request = new ImageRequest(Uri.parse("https://example.com/face.png"));
        forwarding.onRequestStart(request, null, "r1", false);
        forwarding.onRequestFailure(request, "r1", new RuntimeException("offline"), false);

        // Both events reach both listeners even though "first" throws each time.
        assertEquals(List.of("first onRequestStart", "second onRequestStart",
                "first onRequestFailure", "second onRequestFailure"), calls);
    }
}
