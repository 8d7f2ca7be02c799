package com.google.android.play.core.assetpacks;

import rx.Subscription;

/**
 * Text and subscription helpers under their readable names; f0_2 holds them.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return f0_2.B(text);
    }

    public static void unsubscribe(Subscription subscription) {
        f0_2.S(subscription);
    }
}
