/*
 * Stand-in for Google Play services' GoogleApiAvailability (Play services is not served as a jar
 * and is a device service, not rebuilt): the device's Play services status, which is 0 (present)
 * unless a test sets another. It has no resolution dialogs of its own.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** The status every check answers: 0 when Play services is present. */
    public static int status = 0;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return status;
    }

    /** Missing (1), out of date (2), disabled (3) and invalid (9) can be resolved by the user. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
