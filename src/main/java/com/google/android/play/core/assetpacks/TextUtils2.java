package com.google.android.play.core.assetpacks;

import rx.Subscription;

/**
 * The subscription helper under its readable name; f0_2 holds it.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static void unsubscribe(Subscription subscription) {
        f0_2.S(subscription);
    }
}
