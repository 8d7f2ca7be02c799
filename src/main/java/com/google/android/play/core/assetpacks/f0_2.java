package com.google.android.play.core.assetpacks;

import rx.Subscription;

/**
 * Static helpers the app calls under this name: ending a subscription, and
 * argument and state checks with lenient message formatting.
 */
public final class f0_2 {
    private f0_2() {
    }

    /** Ends the subscription unless it is null or already ended. */
    public static void S(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /** Fills each %s with the next argument; arguments left over are appended in brackets. */
    public static String F(String template, Object... args) {
        return com.google.common.base.Strings.lenientFormat(template, args);
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void m(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The number as text. */
    public static String R(int value) {
        return String.valueOf(value);
    }
}
