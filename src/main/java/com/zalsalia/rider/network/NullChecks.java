/*
 * Two small helpers: one turns a zero int into a Kotlin null-parameter failure, and the other maps
 * notification kinds 1 to 3 to names.
 */
package com.zalsalia.rider.network;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void requireNonNullParameter(int value, String parameterName) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, parameterName);
        }
    }

    public static String notificationKindName(int kind) {
        if(kind == 1) {
            return "OnNext";
        }

        if(kind == 2) {
            return "OnError";
        }

        if(kind == 3) {
            return "OnCompleted";
        }

        // Any other kind, including 0, yields the text "null", not a null reference.
        return "null";
    }
}
