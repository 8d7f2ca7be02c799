/*
 * Stand-in for the Facebook SDK's start-up (not served as a jar; a sign-in and sharing service):
 * it keeps the application context and whether the SDK was started.
 */
package com.facebook;

import android.content.Context;

public final class c_2 {
    public static Context applicationContext;

    private c_2() {
    }

    public static synchronized void d(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
