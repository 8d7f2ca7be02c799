package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.TravelerService;

import app.rider.support.ApiConfig;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the traveler API replacement with RestClient pointed at it, and waits on the main looper. */
public final class TestServers {
    private TestServers() {
    }

    public static TravelerApiServer startWithClient() throws IOException {
        TravelerApiServer server = TravelerApiServer.start();
        ApiConfig.baseUrl = server.baseUrl();
        RestClient client = RestClient.INSTANCE;
        client.setTravelerService(client.createTravelerRetrofit().create(TravelerService.class));
        return server;
    }

    /** A test rule: the server runs, with RestClient pointed at it, for each test. */
    public static final class Running extends ExternalResource {
        public TravelerApiServer server;

        @Override
        protected void before() throws IOException {
            server = startWithClient();
        }

        @Override
        protected void after() {
            server.close();
        }
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }
}
