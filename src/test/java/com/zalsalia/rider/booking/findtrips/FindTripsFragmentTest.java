/*
 * Drives the rider's find-trips flow on HomeActivity under Robolectric, against the servers the
 * TestServers rule runs for each test. Before each test the rider is signed in with location
 * allowed and placed in the service area, and home is opened and waited on until its map has
 * loaded on the rider's position. The helpers search, pickUpAndMoveTo and confirm step through the
 * same order each time: confirm the pickup, drag the map to a destination, confirm it, choose
 * leave now or later, then confirm. Results are read from fragments that findTrips holds in its
 * child fragment manager, found by tag or container id. Bookings and saved places are checked by
 * calling RestClient directly against the same server.
 */
package com.zalsalia.rider.booking.findtrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.dialogText;
import static server.TestServers.texts;
import static server.TestServers.waitFor;
import static server.TestServers.waitWhileTimePasses;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.addresspicker.AddressPickerActivity;
import com.zalsalia.rider.booking.booktrip.BookTripFragment;
import com.zalsalia.rider.booking.booktrip.adapter.BookTripPaymentAdapter;
import com.zalsalia.rider.cash.CashPayFragment;
import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.network.JourneyCollection;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.promo.PromoCodePageFragment;
import com.zalsalia.rider.service_info.ServiceAreaWebviewFragment;
import com.zalsalia.torrens.R;

import app.rider.support.AppPreferences;

import mapdelegate.MarkerDelegate;
import mapdelegate.PolygonDelegate;
import maps.MapDelegate;
import maps.MapHostView;
import server.TestServers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

/** The rider sets the pickup (where they stand or at a saved place) and the destination on the map, leaves now, finds trips and books one. */
@RunWith(RobolectricTestRunner.class)
public class FindTripsFragmentTest {
    /**
     * Starts the test servers around each test; api.server also gives the base URL used to build
     * the service-area config below.
     */
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so closeHome can pause, stop and destroy the activity. A test that reopens home
     * replaces it, together with home, findTrips and map.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private Fragment findTrips;
    /**
     * The delegate behind the find-trips map host. Tests drag it, tap its markers and read its
     * camera and shapes instead of touching a real map.
     */
    private MapDelegate map;
    /** A point by Five Dock Library, the address the places service gives there. */
    private static final LatLng LIBRARY = new LatLng(-33.866, 151.127);

    /**
     * Sign-in and location are set before the activity is built, so home starts signed in and with
     * the rider inside the service area.
     */
    @Before
    public void openHome() {
        TestServers.signInWithLocationAllowed();
        TestServers.standInTheServiceArea(app);
        openHomeScreen();
    }

    private void openHomeScreen() {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before they are looked up below.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        findTrips = home.getSupportFragmentManager().findFragmentByTag("find_trips_fragment");
        // The map host is a child fragment of findTrips under find_trips_map; its map's delegate
        // is what the tests work on.
        map = ((MapHostView) findTrips.getChildFragmentManager().findFragmentById(R.id.find_trips_map)).map.delegate;
        // Waits until the map has loaded and the camera sits on the rider's position (-33.865,
        // 151.10). The pickup field later hands the same point to the address picker.
        waitFor(() -> map.loaded && new LatLng(-33.865, 151.10).equals(map.cameraPosition.target));
    }

    @After
    public void closeHome() {
        // Tears the activity down fully, so its fragments and map do not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aSearchListsTheOfferingsWithTheirTimesAndPrice() {
        // search confirms the pickup where the rider stands, then the destination, then leave now.
        search(LIBRARY);
        waitFor(() -> bookTripPage() != null);
        BookTripFragment trips = bookTripPage();
        ServiceOfferingSearches found = trips.viewModel.searches;
        // For this pickup and destination the server offers three services, and each gets one row
        // in recyclerViewWindow.
        assertEquals(3, found.getServiceOfferings().size());
        assertEquals("Five Dock Library, 1 Church St, Five Dock NSW 2046", found.getDestination().getName());
        View list = trips.getView();
        assertEquals(3, ((ViewGroup) list.findViewById(R.id.recyclerViewWindow)).getChildCount());
        List<String> shown = texts(list);
        String price = found.getServiceOfferings().get(0).getMeta().getScaledPrice();
        // The list of all texts is the failure message. A row passes if it ends with "$" plus the
        // first offering's scaled price, e.g. "$12.50" for a scaled price of "12.50".
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith("$" + price)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.reserve_seat_button).getVisibility());
    }

    @Test
    public void aDestinationAtThePickupFindsNothingAndSaysWhy() {
        // This destination lies 0.0001 degrees from the pickup in both latitude and longitude,
        // only metres away. The server refuses to search, and its message is shown in a dialog
        // instead of the book-trip page.
        search(new LatLng(-33.8651, 151.1001));
        assertEquals("Pick-up and drop-off are too close together for a trip.", dialogText(R.id.message_label));
        assertNull(bookTripPage());
    }

    @Test
    public void aCancelledSearchListsNoTrips() {
        search(LIBRARY);
        // The latest dialog at this point is the search's progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        progress.cancel();
        // Runs the main looper for three seconds of wall time, so a search reply that was still on
        // its way would have arrived and been handled. The page staying null then shows that
        // cancelling dropped the reply.
        long end = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(bookTripPage());
    }

    @Test
    public void bookingInCashMakesTheBookingAndTheJourneyScreenFollows() {
        search(LIBRARY);
        waitFor(() -> bookTripPage() != null);
        ViewGroup methods = home.findViewById(R.id.recyclerViewPayment);
        // The first payment row is cash here; the booked journey is checked for CASH below.
        methods.getChildAt(0).performClick();
        home.findViewById(R.id.reserve_seat_button).performClick();
        // Booking ends by starting a new activity. Robolectric only records it, so the test waits
        // for the record and then builds that activity itself.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // await blocks on the server call; the first emitted collection is the rider's journeys,
        // with exactly one live one expected.
        JourneyCollection booked = await(RestClient.INSTANCE.getJourneys()).getOnNextEvents().get(0);
        assertEquals(1, booked.live.size());
        Journey journey = booked.live.get(0);
        assertEquals(PaymentMethod.CASH, journey.getPaymentMethod());
        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent carries the booked journey as a parcelable extra, matched to the
        // server's booking by its booking id.
        assertEquals(journey.getBookingId(), ((Journey) next.getParcelableExtra(HomeActivity.journeyExtraKey)).getBookingId());
        HomeActivity journeyHome = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home built from that intent shows the journey screen as a fragment tagged with the
        // booking id.
        waitFor(() -> journeyHome.getSupportFragmentManager()
                .findFragmentByTag("DynamicJourneyFragment:" + journey.getBookingId()) != null);
        View stages = journeyHome.findViewById(R.id.recyclerJourneyStage);
        // The journey stages show the destination's address in upper case.
        assertTrue(texts(stages).contains("FIVE DOCK LIBRARY, 1 CHURCH ST, FIVE DOCK NSW 2046"));
    }

    @Test
    public void bookingByTheStoredCardIsDeclinedAndNothingIsBooked() {
        // With a stored card, that card takes the second payment row, so index 1 below picks it.
        // The server declines the payment.
        TestServers.storeCard("4242");
        search(LIBRARY);
        waitFor(() -> bookTripPage() != null);
        ViewGroup methods = home.findViewById(R.id.recyclerViewPayment);
        methods.getChildAt(1).performClick();
        home.findViewById(R.id.reserve_seat_button).performClick();
        assertEquals("The card payment was declined.", dialogText(R.id.message_label));
        // A declined payment leaves the server with no live journey.
        assertEquals(0, await(RestClient.INSTANCE.getJourneys()).getOnNextEvents().get(0).live.size());
    }

    @Test
    public void leavingLaterOnTheNextDaySearchesThatDay() {
        pickUpAndMoveTo(LIBRARY);
        // Leave later opens the date-time picker as a child fragment tagged
        // DateTimePickerFragment.
        home.findViewById(R.id.request_trip_leave_later_button).performClick();
        waitFor(() -> findTrips.getChildFragmentManager().findFragmentByTag("DateTimePickerFragment") != null);
        View picker = findTrips.getChildFragmentManager().findFragmentByTag("DateTimePickerFragment").getView();
        // btn_next moves the picker one day ahead, and okay accepts that day.
        picker.findViewById(R.id.btn_next).performClick();
        picker.findViewById(R.id.okay).performClick();
        confirm();
        waitFor(() -> bookTripPage() != null);

        ServiceOfferingSearches found = bookTripPage().viewModel.searches;
        ServiceOfferings first = found.getServiceOfferings().get(0);
        // Both sides of the check use the offering's own time zone. Today plus one day there must
        // equal the date of the first pickup window's lower bound, so the device's zone cannot
        // shift the date.
        DateTimeZone zone = DateTimeZone.forID(first.getTimeZone());
        assertEquals(new LocalDate(zone).plusDays(1), new DateTime(first.getPickup().getLowerBound(), zone).toLocalDate());
    }

    @Test
    public void theChosenPassengerCountIsCarriedIntoTheSearch() {
        pickUpAndMoveTo(LIBRARY);
        // Leave now brings up the passenger info container, which the test waits on before tapping
        // it.
        home.findViewById(R.id.request_trip_leave_now_button).performClick();
        waitFor(() -> home.findViewById(R.id.request_trip_passenger_info_container).isShown());
        home.findViewById(R.id.request_trip_passenger_info_container).performClick();
        // The dialog fragment is added before its view exists, so the wait needs both before the
        // view can be used.
        waitFor(() -> findTrips.getChildFragmentManager().findFragmentByTag("PassengerCountDialog") != null
                && findTrips.getChildFragmentManager().findFragmentByTag("PassengerCountDialog").getView() != null);
        View count = findTrips.getChildFragmentManager().findFragmentByTag("PassengerCountDialog").getView();
        // Five taps on plus must leave the dialog's count at 5.
        for (int tap = 0; tap < 5; tap++) {
            count.findViewById(R.id.passenger_count_plus).performClick();
        }
        assertEquals("5", ((TextView) count.findViewById(R.id.passenger_count_text)).getText().toString());
        count.findViewById(R.id.passenger_count_confirm).performClick();
        // The trip form's counter must show 5 before confirming, so the search is made with the
        // chosen count.
        waitFor(() -> "5".equals(((TextView) home.findViewById(R.id.request_trip_passengers_counter)).getText().toString()));
        confirm();
        waitFor(() -> bookTripPage() != null);

        ServiceOfferingSearches found = bookTripPage().viewModel.searches;
        // The server's search result carries the passenger count that was sent.
        assertEquals(5, found.getNumPax());
    }

    @Test
    public void theCashPageOpenedForACashDefaultChoosesCashClosesAndIsCounted() {
        search(LIBRARY);
        waitFor(() -> bookTripPage() != null);
        // Calls the presenter directly with CASH as the default. That opens CashPayFragment over
        // findTrips in main_container.
        bookTripPage().presenter.showDefaultPaymentMethod(PaymentMethod.CASH);
        waitFor(() -> mainPage() instanceof CashPayFragment && mainPage().getView().isShown());
        // action_btn applies cash and closes the page, leaving main_container empty.
        mainPage().getView().findViewById(R.id.action_btn).performClick();
        waitFor(() -> mainPage() == null);
        assertEquals(PaymentMethod.CASH, bookTripPage().viewModel.paymentMethod);
        // Analytics events are read from the log under the tag Analytics; the apply event's
        // message starts with this prefix.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("mobile:ux:cashpay:view:apply ")));
    }

    @Test
    public void aPromoCodeTheServerHoldsDiscountsTheFareBookedAndAnyOtherIsRefused() {
        search(LIBRARY);
        waitFor(() -> bookTripPage() != null);
        BookTripPaymentAdapter rows = bookTripPage().paymentAdapter;
        // Setting hasConcession and refreshing the adapter adds a row right after the payment
        // methods. Clicking the child at index payments.size() taps that row, which opens the
        // promo page.
        rows.hasConcession = true;
        rows.notifyDataSetChanged();
        ((ViewGroup) home.findViewById(R.id.recyclerViewPayment)).getChildAt(rows.payments.size()).performClick();
        waitFor(() -> mainPage() instanceof PromoCodePageFragment && mainPage().getView().isShown());
        PromoCodePageFragment promo = (PromoCodePageFragment) mainPage();
        View page = promo.getView();
        EditText code = page.findViewById(R.id.promo_code_input);

        code.setText("NOSUCHCODE");
        // The presenter's state takes the code from the field. The test waits for it before
        // tapping, otherwise the tap could send the previous text.
        waitFor(() -> "NOSUCHCODE".equals(promo.presenter.state.promoCode));
        page.findViewById(R.id.action_btn).performClick();
        // An unknown code makes the server's message show in a dialog and puts the invalid-code
        // error on the field.
        assertEquals("This promo code is not valid.", dialogText(R.id.message_label));
        assertEquals(app.getString(R.string.invalid_promo_code_text), String.valueOf(code.getError()));

        code.setText("WELCOME10");
        waitFor(() -> "WELCOME10".equals(promo.presenter.state.promoCode));
        page.findViewById(R.id.action_btn).performClick();
        waitFor(() -> mainPage() == null);
        // WELCOME10 takes 10% off the unit price. It is formatted with two decimals under
        // Locale.ROOT so the decimal mark is a point: a unit price of "12.50" gives 11.25 and the
        // text "$11.25".
        double fare = Double.parseDouble(bookTripPage().viewModel.selectedOffering.getUnitPrice()) * 0.9;
        String discounted = String.format(Locale.ROOT, "%.2f", fare);
        waitFor(() -> texts(bookTripPage().getView()).stream().anyMatch(text -> text.endsWith("$" + discounted)));

        ((ViewGroup) home.findViewById(R.id.recyclerViewPayment)).getChildAt(0).performClick();
        // Tapping the first payment row before reserving books in cash at the discounted fare.
        home.findViewById(R.id.reserve_seat_button).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Journey booked = await(RestClient.INSTANCE.getJourneys()).getOnNextEvents().get(0).live.get(0);
        // The booked total must match the discounted fare to within half a cent.
        assertEquals(fare, booked.getPrice().getTotalPrice(), 0.005);
    }

    @Test
    public void theServiceAreaPageShowsEachAreaOnItsOwnWebPage() {
        // Puts a service-area config with one area whose page is served by the test server.
        // commit() writes it at once, before the button is tapped.
        AppPreferences.getInstance(app).preferences.edit().putString("service_area_config", "{\"service_areas\":"
                + "[{\"id\":1,\"name\":\"Inner West\",\"url\":\"" + api.server.baseUrl() + "/areas/1\"}]}").commit();
        // more_info_button opens ServiceInfoFragment, whose child page for the area shows the
        // area's name as its title.
        home.findViewById(R.id.more_info_button).performClick();
        waitFor(() -> areaPage() != null && areaPage().getView() != null);
        assertEquals("Inner West", ((TextView) areaPage().getView().findViewById(R.id.title_text_view)).getText().toString());
    }

    /** The page the find-trips screen opens over itself, or null. */
    private Fragment mainPage() {
        return findTrips.getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The service-area page's web page for an area, or null while none is open. */
    private Fragment areaPage() {
        // The area pages sit in ServiceInfoFragment's own child fragments. The first
        // ServiceAreaWebviewFragment is returned, or null if either fragment is not there yet.
        Fragment areas = findTrips.getChildFragmentManager().findFragmentByTag("ServiceInfoFragment");
        return areas == null ? null : areas.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ServiceAreaWebviewFragment).findFirst().orElse(null);
    }

    @Test
    public void movingThePickupOutOfTheServiceAreaFadesItsInfoUntilItIsBackInside() {
        View info = home.findViewById(R.id.map_pointer_callout);
        // The rider sees the service area drawn before moving the map out of it.
        waitFor(() -> !map.shapes(PolygonDelegate.class).isEmpty());
        // This point lies outside the drawn service area, so the pointer callout fades until its
        // alpha reaches 0.
        map.dragTo(new LatLng(-33.95, 151.30));
        // The fade runs over time, so the wait lets time pass rather than only running pending
        // work.
        waitWhileTimePasses(() -> info.getAlpha() == 0f);
        // Back inside the area, the callout must return to full alpha and be visible.
        map.dragTo(new LatLng(-33.87, 151.12));
        waitWhileTimePasses(() -> info.getAlpha() == 1f && info.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPlaceSearchedFromThePickupFieldBecomesThePickup() {
        // Tapping the pickup field starts AddressPickerActivity for a result, passing the rider's
        // position as EXTRA_LAT_LNG.
        home.findViewById(R.id.request_trip_pick_up_input).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(new LatLng(-33.865, 151.10), opened.intent.getParcelableExtra(AddressPickerActivity.EXTRA_LAT_LNG));
        // Robolectric does not start the picker, so it is built from the recorded intent.
        AddressPickerActivity picker = Robolectric.buildActivity(AddressPickerActivity.class, opened.intent).setup().get();
        ((TextView) picker.findViewById(R.id.edit_text_search_query)).setText("Library");
        ViewGroup results = picker.findViewById(R.id.recycler_view_address_picker);
        // The places search for "Library" returns exactly one result row.
        waitFor(() -> results.getChildCount() == 1);
        results.getChildAt(0).findViewById(R.id.address_picker_result_item_container).performClick();
        waitFor(picker::isFinishing);

        // Hands the picker's result code and intent back to home as the answer to the recorded
        // request.
        shadowOf(home).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> addressShown(R.id.request_trip_pick_up_input).startsWith("Five Dock Library"));
        // The camera moves to the longitude of the place the search returned, not to the LIBRARY
        // constant's.
        waitFor(() -> Math.abs(map.cameraPosition.target.longitude - 151.129) < 0.001);
    }

    @Test
    public void aSavedPlacesMarkerSetsThePickupToThePlace() {
        String library = "Five Dock Library, 1 Church St, Five Dock NSW 2046";
        // Saves a place on the server at (-33.87, 151.12) before home is reopened.
        await(RestClient.INSTANCE.createSavedLocation(SavedLocation.create(library, "home", new LatLng(-33.87, 151.12)))).assertNoErrors();
        // The rider opens the app again: home reads the saved places as it starts.
        controller.pause().stop().destroy();
        // Reopening builds a new activity, so controller, home, findTrips and map all point at the
        // new screen.
        openHomeScreen();
        waitFor(() -> savedPlaceMarker() != null);
        map.tapMarker(savedPlaceMarker());
        waitFor(() -> library.equals(((TextView) findTrips.getView().findViewById(R.id.request_trip_pick_up_input)
                .findViewById(R.id.text_input_edit_field)).getText().toString()));
        // Tapping the marker also moves the camera exactly onto the saved place's coordinates.
        assertEquals(new LatLng(-33.87, 151.12), map.cameraPosition.target);
    }

    private MarkerDelegate savedPlaceMarker() {
        // A saved place's marker is told apart by the SAVED_LOCATION_ID_ prefix on its unwrapped
        // tag. Null is returned while no such marker is drawn.
        return map.shapes(MarkerDelegate.class).stream()
                .filter(marker -> marker.tag != null && String.valueOf(marker.tag.unwrap()).startsWith("SAVED_LOCATION_ID_"))
                .findFirst().orElse(null);
    }

    /** Confirms the pickup where the rider stands, moves the map to the destination and searches now. */
    private void search(LatLng destination) {
        pickUpAndMoveTo(destination);
        // Leave now must be chosen before the final confirm starts the search.
        home.findViewById(R.id.request_trip_leave_now_button).performClick();
        confirm();
    }

    /** Confirms the pickup where the rider stands and the destination the map is moved to, each once its address shows. */
    private void pickUpAndMoveTo(LatLng destination) {
        // The pickup field fills once the address for the rider's position is known; until then
        // confirming has nothing to confirm.
        waitFor(() -> !addressShown(R.id.request_trip_pick_up_input).isEmpty());
        confirm();
        // The drop-off header appears once the pickup is taken. Dragging only after that makes the
        // drag set the destination.
        waitFor(() -> home.findViewById(R.id.request_trip_drop_off_header).getVisibility() == View.VISIBLE);
        map.dragTo(destination);
        waitFor(() -> !addressShown(R.id.request_trip_drop_off_input).isEmpty());
        confirm();
        // The leave-now button shows once the destination is confirmed, so callers can pick now or
        // later next.
        waitFor(() -> home.findViewById(R.id.request_trip_leave_now_button).getVisibility() == View.VISIBLE);
    }

    /** The trips found, listed on the book-trip page, or null while it is not open. */
    private BookTripFragment bookTripPage() {
        // The cast yields null when no fragment with this tag is attached.
        return (BookTripFragment) findTrips.getChildFragmentManager().findFragmentByTag("BookTripFragment");
    }

    private String addressShown(int input) {
        // Each address input wraps its own text_input_edit_field, which holds the address shown;
        // it is empty until one is filled in.
        return ((TextView) home.findViewById(input).findViewById(R.id.text_input_edit_field)).getText().toString();
    }

    /** Taps the confirm button once the screen lets the rider tap it. */
    private void confirm() {
        View button = home.findViewById(R.id.request_trip_confirm_button);
        // Waits until the screen enables the button, so the tap comes only once the current step
        // can be confirmed.
        waitFor(button::isEnabled);
        button.performClick();
    }
}
