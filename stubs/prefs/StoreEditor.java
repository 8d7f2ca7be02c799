/*
 * Stand-in for the support-chat SDK's key-value preferences (Helpshift; support chat is not
 * rebuilt): texts kept by key in memory.
 */
package prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StoreEditor {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
