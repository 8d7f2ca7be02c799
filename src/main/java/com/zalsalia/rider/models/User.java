/*
 * Models the user account as Gson parses it from JSON, with credentials, Stripe card data, profile
 * fields and a Features flag set. builder starts every string at empty and features at app access
 * granted, so callers set only what they know before calling build. The helper methods derive
 * display and access checks from these properties: the full name, whether the app may be used and
 * whether an auth token exists.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;
import android.text.TextUtils;

import com.zalsalia.rider.models.creditCard.CreditCard;

import com.google.gson.annotations.SerializedName;

public abstract class User implements Parcelable {

    @SerializedName("auth_token") public abstract String getAuthToken();

    @SerializedName("card") public abstract CreditCard getCard();

    @SerializedName("stripe_card_sha")
    public abstract
    String getStripeCardSha();

    public static abstract class UserBuilder {
        public abstract UserBuilder setAuthToken(String authToken);
        public abstract UserBuilder setStripeCardSha(String stripeCardSha);
        public abstract UserBuilder setStripePublishableKey(String stripePublishableKey);
        public abstract UserBuilder setId(String id);
        public abstract UserBuilder setUsername(String username);
        public abstract UserBuilder setEmail(String email);
        public abstract UserBuilder setFirstName(String firstName);
        public abstract UserBuilder setLastName(String lastName);
        public abstract UserBuilder setFeatures(Features features);
        public abstract UserBuilder setMessage(String message);
        public abstract UserBuilder setReferralCode(String referralCode);
        public abstract User build();
    }

    @SerializedName("stripe_publishable_key")
    public abstract String getStripePublishableKey();

    @SerializedName("id") public abstract String getId();

    @SerializedName("username") public abstract String getUsername();

    @SerializedName("email") public abstract String getEmail();

    @SerializedName("first_name") public abstract String getFirstName();

    @SerializedName("last_name") public abstract String getLastName();

    @SerializedName("features") public abstract Features getFeatures();

    @SerializedName("message") public abstract String getMessage();

    @SerializedName("referral_code") public abstract String getReferralCode();

    public static UserBuilder builder() {
        // With these defaults, a built user has hasAuthToken false and hasAppAccess true until the
        // token or the features are set.
        return new $$AutoValue_User.Builder()
                .setAuthToken("")
                .setStripeCardSha("")
                .setStripePublishableKey("")
                .setId("")
                .setUsername("")
                .setEmail("")
                .setFirstName("")
                .setLastName("")
                .setMessage("")
                .setReferralCode("")
                .setFeatures(new AutoValue_User_Features(true));
    }

    public String getFullName(){
        // The trim removes the space when one part is empty, so first "Ann" and last "" give
        // "Ann".
        return String.format("%s %s", getFirstName(), getLastName()).trim();
    }

    public boolean hasAppAccess() {
        Features features = getFeatures();
        // Missing features count as access granted, and only an explicit false denies it.
        return features == null || features.getAppAccess();
    }

    public boolean hasAuthToken(){
        // TextUtils.isEmpty treats both a null token and an empty token as absent.
        return !TextUtils.isEmpty(getAuthToken());
    }

    public static abstract class Features implements Parcelable {
        @SerializedName("app_access") public abstract boolean getAppAccess();
    }
}
