/*
 * Builds a ServiceAreaRegistry through its factory and subscribes to the registry's loader,
 * reading its loaded and backup flags before and after. With the test server up, the boundaries
 * come from the API and backup stays false. With the server closed, the registry loads its shipped
 * copy and sets backup. The flags are AtomicBoolean-style values read with get().
 */
package com.zalsalia.rider.servicearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.TestServers.await;

import app.context.AppContextHolder;
import com.google.android.gms.maps.model.LatLng;
import server.TestServers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** The service area loads in the background: from the traveler API, or from the copy the app ships. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAreaRegistryTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private ServiceAreaRegistry registry;

    @Before
    public void makeTheRegistryAsTheServiceLocatorDoes() {
        registry = new ServiceAreaRegistryFactory(new AppContextHolder(RuntimeEnvironment.getApplication()), null)
                .getServiceAreaRegistry();
    }

    private ServiceAreaLoadResult load() {
        // await blocks until the loader finishes, and the first emitted item is the load result.
        TestSubscriber<ServiceAreaLoadResult> subscriber = await(registry.loader);
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    @Test
    public void theAreaComesFromTheApi() {
        // The flag is still false before load() subscribes, so nothing has loaded at construction.
        assertFalse(registry.loaded.get());
        ServiceAreaLoadResult result = load();
        assertEquals("inner-west", result.boundaries.get(0).getId());
        assertTrue(registry.loaded.get());
        assertFalse(registry.backup.get());
    }

    @Test
    public void withoutTheApiTheShippedCopyIsLoadedAsBackup() {
        // Closing the server makes the API request fail, which is what sends the registry to its
        // shipped copy.
        api.server.close();
        ServiceAreaLoadResult result = load();
        assertEquals(2, result.boundaries.size());
        // The shipped copy holds two boundaries, and the second contains this point.
        assertTrue(result.boundaries.get(1).containsPoint(new LatLng(-33.857, 151.215)));
        assertTrue(registry.loaded.get());
        assertTrue(registry.backup.get());
    }
}
