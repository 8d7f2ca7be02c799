/*
 * Stand-in for Stripe's Android client (Stripe Android is served only as an AAR; billing is not
 * rebuilt): confirming a card against a setup intent always ends in a decline, so no card is ever
 * set up.
 */
package com.stripe.android;

import android.content.Context;

public class Stripe {
    public final Context context;
    public final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context;
        this.publishableKey = publishableKey;
    }

    /** Declines every card: the callback gets a card error, never a payment method id. */
    public void confirmCardSetup(String clientSecret, String number, int expiryMonth, int expiryYear, String cvc,
            ApiResultCallback<String> callback) {
        callback.onError(new CardException("Your card was declined."));
    }

    public interface ApiResultCallback<T> {
        void onSuccess(T result);

        void onError(Exception error);
    }

    /** A card the billing service refused. */
    public static class CardException extends Exception {
        public CardException(String message) {
            super(message);
        }
    }
}
