/*
 * Drives the add-card form inside HomeActivity under Robolectric, against the servers the rule
 * runs. A signed-in rider opens the account screen, taps the card row and submits the form twice.
 * The first submission must fail on the expiry field. The second must come back as an error dialog
 * and leave no card stored.
 */
package app.payment.addcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static server.TestServers.dialogText;

import android.app.Application;
import android.widget.EditText;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.torrens.R;

import app.rider.support.AppPreferences;
import server.TestServers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A rider without a card adds one from the account screen; the billing stand-in declines it. */
@RunWith(RobolectricTestRunner.class)
public class AddCardFragmentTest {
    /**
     * The rule runs the servers around each test, so the activity's requests get answers.
     */
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void aBadExpiryIsMarkedAndAValidCardIsDeclinedByBilling() {
        Application app = RuntimeEnvironment.getApplication();
        // This is done before buildActivity so the activity is created with a signed-in rider.
        TestServers.signInWithLocationAllowed();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TestServers.openAccount(home);
        home.findViewById(R.id.cc_value).performClick();
        // Runs the posted main-thread work so the form is shown before its fields are looked up.
        ShadowLooper.idleMainLooper();

        // Month 13 does not exist, so the form marks the expiry field with the invalid-expiry
        // text.
        enter(home, "4242 4242 4242 4242", "13/30", "123");
        assertEquals(app.getString(R.string.add_card_invalid_expiry),
                ((EditText) home.findViewById(R.id.card_expiry_input)).getError().toString());

        // A real month lets the form submit, and the server's refusal comes back as a dialog.
        enter(home, "4242 4242 4242 4242", "12/30", "123");
        // The dialog's message is read but not compared; only its title is checked.
        dialogText(R.id.message_label);
        assertEquals(app.getString(R.string.error_title), dialogText(R.id.title_label));
        // A declined card must not be saved in preferences.
        assertNull(AppPreferences.getInstance(app).getCreditCard());
        // Taking the activity through pause, stop and destroy ends its lifecycle before the next
        // test.
        controller.pause().stop().destroy();
    }

    /**
     * Fills all three fields and taps save, so each check sees a complete submission.
     */
    private static void enter(HomeActivity home, String number, String expiry, String cvc) {
        ((EditText) home.findViewById(R.id.card_number_input)).setText(number);
        ((EditText) home.findViewById(R.id.card_expiry_input)).setText(expiry);
        ((EditText) home.findViewById(R.id.card_cvc_input)).setText(cvc);
        home.findViewById(R.id.save_card_button).performClick();
    }
}
