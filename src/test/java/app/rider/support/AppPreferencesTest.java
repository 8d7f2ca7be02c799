/*
 * Exercises AppPreferences against the Robolectric application. Saving a User stores its profile
 * fields and stores the auth token encrypted, with a flag recording that. The stored token is
 * decrypted with CryptoUtil and the key string the test expects the store to use, and any other
 * key must fail. Saving an empty token clears the flag and stores the empty string as is.
 */
package app.rider.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zalsalia.rider.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void theSignedInRiderIsKeptWithTheTokenEncrypted() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        User rider = User.builder().setAuthToken("t0k-123").setId("42").setFirstName("Ann").setLastName("Lee")
                .setEmail("ann@example.com").setReferralCode("ANN42").build();
        preferences.saveUserInfo(rider);

        assertTrue(preferences.loadIsEncrypted());
        // The raw stored value must differ from the token, and it yields the token again only when
        // decrypted with the expected key.
        assertNotEquals("t0k-123", preferences.loadAuthToken());
        assertEquals("t0k-123", new CryptoUtil().decrypt("ENCRYPTION_KEY_PLACEHOLDER", preferences.loadAuthToken()));
        assertEquals("Ann", preferences.loadUserFirstName());
        assertEquals("42", preferences.loadTravellerId());
        assertEquals("ANN42", preferences.loadReferralCode());
        // getUserName answers with the saved email address.
        assertEquals("ann@example.com", preferences.getUserName());
    }

    @Test
    public void signingOutClearsTheTokenAndAWrongKeyCannotReadIt() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.saveAuthToken("t0k");
        String stored = preferences.loadAuthToken();
        try {
            // If decrypt returns, the AssertionError that follows is not a
            // GeneralSecurityException, so the catch lets it fail the test.
            new CryptoUtil().decrypt("another key", stored);
            throw new AssertionError("decrypted with the wrong key");
        } catch (java.security.GeneralSecurityException expected) {
            // the key is checked
        }
        // An empty token is stored unencrypted, so the flag drops to false and the empty string
        // reads back unchanged.
        preferences.saveAuthToken("");
        assertFalse(preferences.loadIsEncrypted());
        assertEquals("", preferences.loadAuthToken());
    }
}
