package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.network.ServiceRequestsPayload;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.torrens.R;
import com.zalsalia.rider.network.TravelerService;
import com.zalsalia.rider.services.RegistrationIntentService;

import app.rider.support.ApiConfig;
import app.rider.support.CommonUtils;
import app.rider.support.AppPreferences;
import app.rider.support.GeocoderCache;

import compat.WorkIntentService;

import org.joda.time.DateTime;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.observers.TestSubscriber;

/** Starts the traveler API replacement with RestClient pointed at it, and waits on the main looper. */
public final class TestServers {
    private TestServers() {
    }

    /** A test rule: the application's server, with RestClient pointed at it, for each test. */
    public static final class Running extends ExternalResource {
        public TravelerApiServer server;

        @Override
        protected void before() {
            // The application's start hands the device's push token to the registration work on a
            // background thread; that work ends before this test's preferences are made.
            registrationsDone();
            // Each test is a fresh start of the app, but the tests share one class loader: the
            // geocoder a previous test's application released on terminating is made anew, and
            // the session is read again from this test's own preferences, made here (work a
            // previous test left running could otherwise make them from its own application)
            // and emptied.
            if (GeocoderCache.GEOCODER.cache == null) {
                GeocoderCache.GEOCODER.cache = new LruCache<>(50);
            }
            AppPreferences.instance = new AppPreferences(RuntimeEnvironment.getApplication());
            AppPreferences.instance.edit().clear().commit();
            SessionManager.INSTANCE = null;
            SessionManager.init(RuntimeEnvironment.getApplication());
            server = ((LocalTravellerApplication) RuntimeEnvironment.getApplication()).server;
            ApiConfig.baseUrl = server.baseUrl();
            RestClient client = RestClient.INSTANCE;
            client.setTravelerService(client.createTravelerRetrofit().create(TravelerService.class));
        }

        @Override
        protected void after() {
            registrationsDone();
            // Work the test left running on Rx's pools would otherwise land in the next test's
            // session: the pools are stopped and made anew.
            rx.schedulers.Schedulers.shutdown();
            rx.schedulers.Schedulers.start();
        }

        /**
         * Waits for the push-token registrations under way; one still running after a second waits
         * for the main thread, which is then turned (only then, as turning it runs what the test
         * left on it).
         */
        private static void registrationsDone() {
            Application app = RuntimeEnvironment.getApplication();
            Future<?> done = WorkIntentService.getWorkEnqueuer(app, new ComponentName(app, RegistrationIntentService.class), true, 1000)
                    .executor.submit(() -> { });
            try {
                done.get(1, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                waitFor(done::isDone);
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers a rider (Dee Lo) on the replacement server and gives back the user it answers with. */
    public static User signUp(String email, String password) {
        return await(RestClient.INSTANCE.signUp(new SessionRequest.SignUpRequestBuilder().withDeviceId("device-1")
                .withEmail(email).withPassword(password).withPasswordConfirmation(password)
                .withFirstName("Dee").withLastName("Lo").build())).getOnNextEvents().get(0);
    }

    /**
     * Books, in cash, the first trip the replacement server offers now from home (where the rider
     * stands) to Five Dock Library, through the app's own client, and gives back its journey.
     */
    public static Journey bookCashTrip() {
        return bookCashTrip(new DateTime());
    }

    /** As bookCashTrip(), leaving at the given time. */
    public static Journey bookCashTrip(DateTime leaving) {
        TripAddress from = TripAddress.create("Home", null, new LatLng(-33.865, 151.10), null, null);
        TripAddress to = TripAddress.create("Five Dock Library", null, new LatLng(-33.87, 151.12), null, null);
        ServiceOfferingSearches search = await(RestClient.INSTANCE.createTrip(from, to, 1, 0,
                leaving.toString(), true, false)).getOnNextEvents().get(0);
        ServiceOfferings offering = search.getServiceOfferings().get(0);
        await(RestClient.INSTANCE.createServiceRequest(offering.getMeta().getCreateServiceRequest(),
                ServiceRequestsPayload.create(offering.getId(), CommonUtils.createPassengers(1), 0, "cash", from, to, null)))
                .assertNoErrors();
        return await(RestClient.INSTANCE.getJourneys()).getOnNextEvents().get(0).live.get(0);
    }

    /** A card ending in the digits, kept on this device as the rider's card. */
    public static void storeCard(String lastFour) {
        CreditCard card = new CreditCard();
        card.lastFour = lastFour;
        card.cardSha = "c4rd";
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveCreditCard(card);
    }

    /** Dee, registered on the replacement server and signed in on this device, with location allowed. */
    public static User signInWithLocationAllowed() {
        User rider = signUp("dee@example.com", "secret12");
        SessionManager.saveUserData(rider);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return rider;
    }

    /** Opens the account screen from home's drawer, as the rider does: the drawer's third item. */
    public static void openAccount(HomeActivity home) {
        home.findViewById(R.id.toggle_drawer_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) home.findViewById(R.id.drawer_fragment_recycler_view)).getChildAt(2).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("account_fragment") != null
                && home.findViewById(R.id.name_value) != null);
    }

    /** Waits for the condition while the main thread's clock moves on, 100 ms a turn, for what shows after a delay. */
    public static void waitWhileTimePasses(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The dialog on screen, or null when the latest one is not showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits for a dialog on screen that holds the view, and gives the view's text. */
    public static String dialogText(int id) {
        waitFor(() -> shownDialog() != null && shownDialog().findViewById(id) != null);
        return ((TextView) shownDialog().findViewById(id)).getText().toString();
    }

    /** The texts the view shows, itself and all its children, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Puts the rider at a point inside the replacement server's service area. */
    public static void standInTheServiceArea(Context context) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.865);
        here.setLongitude(151.10);
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Runs the call to its end, letting the main looper deliver what observeOn posts to it. */
    public static <T> TestSubscriber<T> await(Observable<T> call) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        waitFor(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        return subscriber;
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
