/*
 * Drives the account screen inside HomeActivity against the test API server. @Before signs a rider
 * in with location allowed, builds and shows the activity and opens the account from the drawer;
 * @After pauses, stops and destroys it. The tests cover the shown details and face choice, a
 * stored card listed as the payment method, a home place saved through EditAddressActivity, and
 * account deletion with the server up and with it down. Server-side effects are checked through
 * RestClient calls awaited with TestServers.await, and background UI work is waited on with
 * waitFor.
 */
package com.zalsalia.rider.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.await;
import static server.TestServers.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalia.rider.editaddress.EditAddressActivity;
import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;

import app.rider.support.AppPreferences;
import server.TestServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The account screen, reached from the drawer: the rider's details, the face they choose, the card, saved places, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openTheAccountFromTheDrawer() {
        TestServers.signInWithLocationAllowed();
        // setup() takes the activity through create, start and resume and makes it visible before
        // the drawer is used.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        TestServers.openAccount(home);
    }

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theRiderSeesTheirDetailsAndChoosesAFace() {

        assertEquals("Dee Lo", ((TextView) home.findViewById(R.id.name_value)).getText().toString());
        assertEquals("dee@example.com", ((TextView) home.findViewById(R.id.email_value)).getText().toString());
        ViewGroup faces = home.findViewById(R.id.recyclerViewUserFace);
        String before = AppPreferences.getInstance(app).getPrimaryUserFace().toString();
        // Clicking the last face must change the stored primary face, so the test relies on the
        // rider starting with a different one.
        faces.getChildAt(faces.getChildCount() - 1).performClick();
        assertNotEquals(before, AppPreferences.getInstance(app).getPrimaryUserFace().toString());
    }

    @Test
    public void aStoredCardIsListedAsTheRidersPaymentMethod() {
        // The card is stored on the server first; idling the looper after the click lets the label
        // take the answer.
        TestServers.storeCard("4242");
        home.findViewById(R.id.cc_value).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.card_ending, "4242"),
                ((TextView) home.findViewById(R.id.payment_method_label)).getText().toString());
    }

    @Test
    public void homeSavedFromTheAccountIsKeptByTheServerAndListed() {
        ViewGroup savedPlaces = home.findViewById(R.id.recycler_view_saved_locations);
        // Tapping the first saved-place row starts the editor. Robolectric records the intent
        // without launching it, so the test builds EditAddressActivity from that intent itself.
        savedPlaces.getChildAt(0).findViewById(R.id.autocomplete_list_item_container).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());

        TestServers.standInTheServiceArea(app);
        EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edit_text_search_query)).setText("Library");
        ViewGroup results = editor.findViewById(R.id.recycler_view_address_picker);
        // The search runs in the background, so the test polls until exactly one row is shown.
        waitFor(() -> results.getChildCount() == 1);
        results.getChildAt(0).findViewById(R.id.address_picker_result_item_container).performClick();
        waitFor(editor::isFinishing);
        // Asking the server for the "home" place proves the pick was saved there, not only on
        // screen.
        assertEquals("home", await(RestClient.INSTANCE.getSavedLocation("home")).getOnNextEvents().get(0).getCategory());

        // Pausing and resuming HomeActivity makes the saved-place list show the new name.
        controller.pause().resume();
        assertEquals("Five Dock Library", ((TextView) savedPlaces.getChildAt(0).findViewById(R.id.text_primary_label)).getText().toString());
    }

    @Test
    public void deletingTheAccountSignsOutToTheSplashScreenAndTheServerForgetsTheRider() {
        home.findViewById(R.id.account_delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        // The splash screen is started through the application, so its shadow is polled until the
        // start is recorded.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.isLoggedIn());
        // Logging in again with the deleted rider's credentials must give an error, showing the
        // server no longer knows the rider.
        assertFalse(await(RestClient.INSTANCE.login(new SessionRequest.LoginRequestBuilder().withDeviceId("device-1")
                .withEmail("dee@example.com").withPassword("secret12").build())).getOnErrorEvents().isEmpty());
    }

    @Test
    public void aDeletionThatCannotReachTheServerSaysSoAndKeepsTheRiderSignedIn() {
        // With the server closed, the delete request cannot get through.
        api.server.close();
        home.findViewById(R.id.account_delete_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.delete_button).performClick();
        // The test waits until another dialog replaces the confirmation; that one must be the
        // error dialog, and the session stays signed in.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals(app.getString(R.string.error_title), TestServers.dialogText(R.id.title_label));
        assertTrue(SessionManager.isLoggedIn());
    }
}
