/*
 * Stand-in for Firebase Remote Config's fetch handler (served only as an AAR): its fetch response
 * type and the backoff table the handler keeps.
 */
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    /** Minutes to wait after each failed fetch in a row. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** A fetch's response. */
    public static class a_3 {
    }
}
