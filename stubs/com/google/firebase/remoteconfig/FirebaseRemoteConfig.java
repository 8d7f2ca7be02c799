/*
 * Stand-in for Firebase Remote Config (Firebase is not served as a jar and its server can't be
 * had): keeps the settings the app makes and the values set on it (none unless a caller sets them).
 * A fetch honours the minimum interval, then activates the values it holds and reports success.
 */
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 43200L;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public boolean developerModeEnabled;
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;
    /** The values a fetch activates. */
    public final Map<String, String> fetchedValues = new HashMap<>();
    private Map<String, String> activeValues = Collections.emptyMap();
    private long lastFetchMillis = -1;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(boolean developerMode, long fetchTimeoutSeconds, long minimumFetchIntervalSeconds) {
        this.developerModeEnabled = developerMode;
        this.fetchTimeoutSeconds = fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Activates the fetched values unless the last fetch is younger than the interval. */
    public synchronized void fetchAndActivate(long minimumIntervalSeconds, OnCompleteListener listener) {
        long now = System.currentTimeMillis();
        if (lastFetchMillis < 0 || now - lastFetchMillis >= minimumIntervalSeconds * 1000L) {
            activeValues = new HashMap<>(fetchedValues);
            lastFetchMillis = now;
        }
        listener.onComplete(true);
    }

    public Map<String, String> getAll() {
        return Collections.unmodifiableMap(activeValues);
    }

    /** How a fetch ended. */
    public interface OnCompleteListener {
        void onComplete(boolean successful);
    }
}
