/*
 * Stand-in for Play services' LocationRequest (Play services is not served as a jar): how often and
 * how precisely fixes are wanted.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    /** 100 is high accuracy (GPS); the others are served from the network provider. */
    public int priority = 102;
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public boolean explicitFastestInterval;

    public static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
