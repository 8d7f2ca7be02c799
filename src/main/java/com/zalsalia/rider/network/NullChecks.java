package com.zalsalia.rider.network;

import o5.r_2;

public final class NullChecks {
    /**
     * Zero counts as the null case and throws; any other value returns normally.
     */
    public static void requireNonNullParameter(int value, String parameterName) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(r_2.j(parameterName));
            r_2.o(exception, r_2.class.getName());
            throw exception;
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

        // Unknown kinds give the text "null", not a null reference.
        return "null";
    }
}
