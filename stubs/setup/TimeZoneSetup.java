/*
 * Stand-in for the Android Joda-Time setup's state (an AAR, not served as a jar): whether the
 * zone data has been set up in this process.
 */
package setup;

public final class TimeZoneSetup {
    public static boolean initialized;

    private TimeZoneSetup() {
    }
}
