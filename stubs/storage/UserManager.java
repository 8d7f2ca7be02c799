/*
 * Stand-in for the support-chat SDK's user store (Helpshift; support chat is not rebuilt): numbers
 * kept by key in memory.
 */
package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager {
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public Integer getInt(String key, int defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }
}
