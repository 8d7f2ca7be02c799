/*
 * Wraps one private SharedPreferences file holding the rider's stored session: auth token, names,
 * referral code, traveller id, card details, Stripe key and token, a GCM token and a chosen face.
 * getInstance hands out one shared instance built on the application context. Readers return a
 * default (null, empty string, false or a fallback face) when a key is absent. Writers go through
 * edit() and apply(), so a change shows in reads at once and reaches disk in the background. Auth
 * and Stripe tokens pass through CryptoUtil, and a boolean flag records whether the stored form is
 * encrypted.
 */
package app.rider.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zalsalia.rider.models.User;
import com.zalsalia.rider.models.UserFace;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.google.gson.Gson;

import java.util.UUID;

public class AppPreferences {

    public final SharedPreferences preferences;

    public static AppPreferences instance;

    /**
     * Creates the shared instance on the first call; later calls ignore their context and return
     * that same object.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) instance = new AppPreferences(context);
        return instance;
    }

    public AppPreferences(Context context) {
        // Uses the application context so the preferences do not hold on to the caller's activity;
        // MODE_PRIVATE keeps the file to this app.
        preferences = context.getApplicationContext().getSharedPreferences("bridj_data", Context.MODE_PRIVATE);
    }

    public boolean isSearchTestTrips() {
        return preferences.getBoolean("search_test_trips", false);
    }

    public String getCreditCardInfo() {
        return preferences.getString("cc_info", null);
    }

    public CreditCard getCreditCard() {
        final String lastFour = getCreditCardInfo();
        final String cardSha = preferences.getString("cc_strip_sha1", null);

        // Returns null unless both the last four digits and the card hash are stored and
        // non-empty, so a card is never half-built.
        if (lastFour == null || lastFour.equals("") || cardSha == null || cardSha.equals("")) return null;

        final CreditCard creditCard = new CreditCard();
        creditCard.lastFour = lastFour;
        creditCard.cardSha = cardSha;

        return creditCard;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public String getOrCreateGcmToken() {
        // A missing or empty token is replaced by a random UUID string, which is saved so later
        // calls return that same value.
        String token = preferences.getString("gcm_token", null);
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString();
            saveGcmToken(token);
        }
        return token;
    }

    public UserFace getPrimaryUserFace() {
        String encoded = preferences.getString("primary_userface", "");
        // A missing or empty entry yields PERSON1; otherwise the stored JSON is decoded with Gson
        // into a UserFace.
        return TextUtils.isEmpty(encoded) ? UserFace.PERSON1 : new Gson().fromJson(encoded, UserFace.class);
    }

    public String getStripePublishableKey() {
        return preferences.getString("stripe_publishable_Key", "");
    }

    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    public final void putBooleanAndApply(final String key, final boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public void saveCreditCard(final CreditCard card) {
        // Both fields must be non-empty, or nothing is written, has_cc included; otherwise each
        // value is applied on its own and has_cc is then set to true.
        if (TextUtils.isEmpty(card.lastFour) || TextUtils.isEmpty(card.cardSha)) return;
        final String lastFour = card.lastFour;
        edit().putString("cc_info", lastFour).apply();
        final String cardSha = card.cardSha;
        edit().putString("cc_strip_sha1", cardSha).apply();
        putBooleanAndApply("has_cc", true);
    }

    public void saveAuthToken(String value) {
        // A null or empty token clears the stored token and marks it unencrypted.
        if (TextUtils.isEmpty(value)) {
            putBooleanAndApply("is_enc", false);
            edit().putString("auth_token", "").apply();
            return;
        }
        CryptoUtil cryptoUtil = new CryptoUtil();
            // If encryption throws, the error is logged and the raw value is stored with is_enc
            // false, so callers of loadAuthToken must check loadIsEncrypted before decrypting.
            try {
                String encrypted = cryptoUtil.encrypt("ENCRYPTION_KEY_PLACEHOLDER", value);
                edit().putString("auth_token", encrypted).apply();
                edit().putBoolean("is_enc", true).apply();
            } catch (Exception ex) {
                Log.e("###Preferences###", ex.getMessage(), ex);
                edit().putBoolean("is_enc", false).apply();
                edit().putString("auth_token", value).apply();
            }
    }

    // A null or empty value clears the stored Stripe token; otherwise it is stored encrypted
    public void saveStripeToken(String value) {
        if (TextUtils.isEmpty(value)) {
            putBooleanAndApply("stripe_inscription", false);
            edit().putString("stripe_token", "").apply();
            return;
        }
        CryptoUtil cryptoUtil = new CryptoUtil();
        try {
            String encrypted = cryptoUtil.encrypt("ENCRYPTION_KEY_PLACEHOLDER", value);
            edit().putString("stripe_token", encrypted).apply();
            putBooleanAndApply("stripe_inscription", true);
        } catch (Exception ex) {
            // On failure the flag is cleared, and putString with null removes the stripe_token
            // key, so no token remains.
            Log.e("###Preferences###", ex.getMessage(), ex);
            putBooleanAndApply("stripe_inscription", false);
            edit().putString("stripe_token", null).apply();
        }
    }

    public void saveGcmToken(String gcmToken) {
        edit().putString("gcm_token", gcmToken).apply();
    }

    /** True when the stored auth token is encrypted. */
    public boolean loadIsEncrypted() {
        return preferences.getBoolean("is_enc", false);
    }

    /** The auth token as stored: encrypted when loadIsEncrypted says so. */
    public String loadAuthToken() {
        return preferences.getString("auth_token", "");
    }

    public String loadUserFirstName() {
        return preferences.getString("first_name", "");
    }

    public String loadUserLastName() {
        return preferences.getString("last_name", "");
    }

    public String loadReferralCode() {
        return preferences.getString("referral_code", "");
    }

    public String loadTravellerId() {
        return preferences.getString("traveller_id", "");
    }

    public String loadStripeCardSha() {
        return preferences.getString("stripe_card_sha", "");
    }

    /** Keeps the signed-in rider, so a restart starts from them; the token is stored encrypted. */
    public void saveUserInfo(User user) {
        // The token goes through saveAuthToken first so it gets its encryption flag; the other
        // fields follow in one edit. user_name holds the e-mail address, and IsLoggedIn mirrors
        // hasAuthToken.
        saveAuthToken(user.getAuthToken());
        edit().putString("first_name", user.getFirstName())
                .putString("last_name", user.getLastName())
                .putString("referral_code", user.getReferralCode())
                .putString("traveller_id", user.getId())
                .putString("stripe_card_sha", user.getStripeCardSha())
                .putString("stripe_publishable_Key", user.getStripePublishableKey())
                .putString("user_name", user.getEmail())
                .putBoolean("IsLoggedIn", user.hasAuthToken())
                .apply();
    }
}
