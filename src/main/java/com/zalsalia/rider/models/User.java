package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.zalsalia.rider.models.creditCard.CreditCard;
import com.google.android.play.core.assetpacks.TextUtils2;

import json.JsonName;

public abstract class User implements Parcelable {

    @JsonName("auth_token") public abstract String getAuthToken();

    @JsonName("card") public abstract CreditCard getCard();

    @JsonName("stripe_card_sha")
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

    @JsonName("stripe_publishable_key")
    public abstract String getStripePublishableKey();

    @JsonName("id") public abstract String getId();

    @JsonName("username") public abstract String getUsername();

    @JsonName("email") public abstract String getEmail();

    @JsonName("first_name") public abstract String getFirstName();

    @JsonName("last_name") public abstract String getLastName();

    @JsonName("features") public abstract Features getFeatures();

    @JsonName("message") public abstract String getMessage();

    @JsonName("referral_code") public abstract String getReferralCode();

    /**
     * Every string starts empty, not null, and features defaults to app access granted, so build()
     * succeeds even when no setter is called.
     */
    public static UserBuilder builder() {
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
        // Trims so that a missing part leaves no stray space: "Ann" and "" give "Ann". A null part
        // prints as "null".
        return String.format("%s %s", getFirstName(), getLastName()).trim();
    }

    public boolean hasAppAccess() {
        Features features = getFeatures();
        // A null features object counts as having access, the same as the builder default.
        return features == null || features.getAppAccess();
    }

    public boolean hasAuthToken(){
        return !TextUtils2.isEmpty(getAuthToken());
    }

    /**
     * Holds a single flag; builder() creates it with app access set to true.
     */
    public static abstract class Features implements Parcelable {
        @JsonName("app_access") public abstract boolean getAppAccess();
    }
}
