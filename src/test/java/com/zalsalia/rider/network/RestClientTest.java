/*
 * Calls RestClient's traveler API methods against the test server and checks the models and errors
 * that come back. It covers sign-up and login, the server's refusal messages, the app-version
 * lockout, password reset, and service-area boundaries. The last test instead points a booking at
 * a local socket that reads each request and hangs up without answering. It counts the requests
 * received, to show that a booking whose answer is lost is not sent again. Requests are built with
 * the SessionRequest builders through two helpers, and every call is awaited through
 * TestServers.await.
 */
package com.zalsalia.rider.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static server.TestServers.await;


import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.DynamicServiceAreaBoundary;
import com.zalsalia.rider.models.DynamicServiceAreaResponse;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.User;

import app.rider.support.CommonUtils;

import errors.ApiException;
import server.TestServers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import rx.observers.TestSubscriber;

/** RestClient's calls reach the traveler API replacement and come back as the app's models. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private RestClient client;

    @Before
    public void pointTheClientAtTheServer() {
        // RestClient is a singleton, so every test here uses the same client.
        client = RestClient.INSTANCE;
    }


    private static SessionRequest signUpRequest(String email, String password, String confirmation) {
        return new SessionRequest.SignUpRequestBuilder().withDeviceId("device-1").withEmail(email)
                .withPassword(password).withPasswordConfirmation(confirmation)
                .withFirstName("Ann").withLastName("Lee").build();
    }

    private static SessionRequest loginRequest(String email, String password) {
        return new SessionRequest.LoginRequestBuilder().withDeviceId("device-1").withEmail(email).withPassword(password).build();
    }

    @Test
    public void aRiderSignsUpAndLogsIn() {
        User registered = await(client.signUp(signUpRequest("ann@example.com", "secret1", "secret1"))).getOnNextEvents().get(0);
        assertEquals("Ann Lee", registered.getFullName());
        assertTrue(registered.hasAuthToken());
        assertTrue(registered.hasAppAccess());

        // Logging in with the email in different case finds the same rider. Each login issues a
        // new auth token, so the two tokens differ.
        User loggedIn = await(client.login(loginRequest("ANN@example.com", "secret1"))).getOnNextEvents().get(0);
        assertEquals(registered.getId(), loggedIn.getId());
        assertNotEquals(registered.getAuthToken(), loggedIn.getAuthToken());
    }

    @Test
    public void refusalsComeBackAsApiExceptionsWithTheServersWords() {
        await(client.signUp(signUpRequest("bob@example.com", "pw", "pw")));

        TestSubscriber<User> wrongPassword = await(client.login(loginRequest("bob@example.com", "nope")));
        assertEquals(ApiException.class, wrongPassword.getOnErrorEvents().get(0).getClass());
        assertEquals("Invalid email or password.", wrongPassword.getOnErrorEvents().get(0).getMessage());

        // Bob@ differs from the stored address only by case and is still reported as taken.
        TestSubscriber<User> taken = await(client.signUp(signUpRequest("Bob@example.com", "pw", "pw")));
        assertEquals("Email has already been taken.", taken.getOnErrorEvents().get(0).getMessage());

        TestSubscriber<User> mismatch = await(client.signUp(signUpRequest("cy@example.com", "pw", "other")));
        assertEquals("Password confirmation doesn't match Password.", mismatch.getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void theAppVersionLockoutFollowsTheServer() {
        assertFalse(await(client.lockout()).getOnNextEvents().get(0));
        // Raising the server's minimum version to 124 turns lockout on, so the app's own version
        // is below 124.
        api.server.setMinimumAppVersion(124);
        assertTrue(await(client.lockout()).getOnNextEvents().get(0));
    }

    @Test
    public void forgottenPasswordsAreAnsweredForKnownRiders() {
        await(client.signUp(signUpRequest("dee@example.com", "pw", "pw")));
        ForgotPasswordResponse sent = await(client.forgotPassword("dee@example.com")).getOnNextEvents().get(0);
        assertTrue(sent.message.contains("dee@example.com"));
        TestSubscriber<ForgotPasswordResponse> unknown = await(client.forgotPassword("nobody@example.com"));
        assertEquals("Email not found.", unknown.getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void theServiceAreaComesBackAsBoundariesThatTellInsideFromOutside() {
        DynamicServiceAreaResponse area = await(client.getDynamicServiceAreas(false)).getOnNextEvents().get(0);
        assertEquals(2, area.boundaries.size());
        DynamicServiceAreaBoundary innerWest = area.boundaries.get(0);
        assertEquals("inner-west", innerWest.getId());
        assertEquals(new LatLng(-33.83, 151.05), innerWest.getCoordinates().get(0));
        // Travel rule location ids arrive as strings, here "2".
        assertEquals("2", innerWest.getTravelRules().get(0).getConnectedLocationIds().get(0));
        // The first point lies inside inner-west and the second outside it, and the second point
        // falls inside the other boundary instead.
        assertTrue(innerWest.containsPoint(new LatLng(-33.858094, 151.098554)));
        assertFalse(innerWest.containsPoint(new LatLng(-33.86, 151.21)));
        assertTrue(area.boundaries.get(1).containsPoint(new LatLng(-33.86, 151.21)));
    }

    @Test
    public void aBookingWhoseAnswerIsLostIsSentOnlyOnce() throws IOException {
        AtomicInteger received = new AtomicInteger();
        // Port 0 lets the system choose a free port on the loopback interface. Closing the socket
        // at the end of the try block makes accept throw, which ends the thread's loop through the
        // empty catch.
        try (ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Takes each request whole, then hangs up without an answer.
            new Thread(() -> {
                try {
                    while (true) {
                        try (Socket booking = dropping.accept()) {
                            BufferedReader request = new BufferedReader(new InputStreamReader(booking.getInputStream()));
                            int length = 0;
                            // Header lines are read up to the blank line that ends them, and the
                            // body length is taken from the Content-Length header. 15 is the
                            // length of the prefix content-length:.
                            for (String line = request.readLine(); !line.isEmpty(); line = request.readLine()) {
                                if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                            }
                            // Skipping the body means the whole request has been read before the
                            // connection is closed, so the client sees a dropped answer and not a
                            // refused upload.
                            request.skip(length);
                            received.incrementAndGet();
                        }
                    }
                } catch (IOException closed) {
                }
            }).start();
            TripAddress from = TripAddress.create("Home", null, new LatLng(-33.865, 151.10), null, null);
            TripAddress to = TripAddress.create("Five Dock Library", null, new LatLng(-33.87, 151.12), null, null);
            // The full URL is passed in, so this one call goes to the dropping socket and not to
            // the test server.
            TestSubscriber<ServiceRequests> booked = await(client.createServiceRequest(
                    "http://127.0.0.1:" + dropping.getLocalPort() + "/api/v2/traveler/service_requests/",
                    ServiceRequestsPayload.create(1, CommonUtils.createPassengers(1), 0, "cash", from, to, null)));
            // The lost answer surfaces as exactly one error, and the socket received exactly one
            // request, so the booking was not retried.
            assertEquals(1, booked.getOnErrorEvents().size());
            assertEquals(1, received.get());
        }
    }
}
