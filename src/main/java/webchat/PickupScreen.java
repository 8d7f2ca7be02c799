/*
 * Merges a JSON object payload into the JSON object stored as local storage data and writes the
 * result back under local_storage_data. Empty or non-JSON payloads are ignored.
 */
package webchat;

import java.util.Iterator;

import config.LocalStorage;
import app.splash.Logger2;
import storage.PersistentStore;
import app.permissions.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupScreen implements Runnable {

    public final WebChatDependencies deps;
    public final String payload;

    public PickupScreen(WebChatDependencies dependencies, String values) {
        this.deps = dependencies;
        this.payload = values;
    }

    @Override
    public void run() {
        LocalStorage localStorage = deps.localStorage;
        String values = this.payload;
        if (!StringUtils.isEmpty(values) && StringUtils.isValidJson(values)) {
            try {
                String stored = ((PersistentStore) localStorage.dataStore).getLocalStorageData();
                // When nothing is stored yet, the payload string is written exactly as received
                // rather than re-serialised.
                if (StringUtils.isNotEmpty(stored)) {
                    // Merge the incoming keys into the already stored data
                    JSONObject incoming = new JSONObject(values);
                    JSONObject merged = new JSONObject(stored);
                    Iterator<String> keys = incoming.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Incoming keys overwrite stored ones only at the top level, so a nested
                        // object is replaced whole. For example, stored {"a":1,"b":{"x":1}} merged
                        // with {"b":{"y":2}} gives {"a":1,"b":{"y":2}}.
                        merged.put(key, incoming.get(key));
                    }
                    ((PersistentStore) localStorage.dataStore).putString("local_storage_data", merged.toString());
                } else {
                    ((PersistentStore) localStorage.dataStore).putString("local_storage_data", values);
                }
            } catch (JSONException e) {
                // A parse failure is logged, and the stored data is left unchanged.
                Logger2.error("ConfigMangr", "error in storing local storage data", e);
            }
        }
    }
}
