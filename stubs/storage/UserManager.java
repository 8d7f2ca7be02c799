/*
 * Stand-in for the support-chat SDK's user store (Helpshift; support chat is not rebuilt): numbers
 * and flags kept by key in memory, the user's persistent store, and whether the user's data syncs.
 */
package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager {
    private final Map<String, Integer> values = new ConcurrentHashMap<>();
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    public final PersistentStore dataStore = new PersistentStore();
    public volatile boolean syncEnabled;

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public Integer getInt(String key, int defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        flags.put(key, value);
    }

    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }
}
