/*
 * Removes keys from the JSON object stored as local storage data. The payload is a JSON object
 * whose "data" array names the keys to drop. The stored object is parsed, each listed key is
 * removed, and the result is written back under local_storage_data.
 */
package webchat;

import config.LocalStorage;
import app.splash.Logger2;
import storage.PersistentStore;
import app.permissions.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalStorageKeyRemover implements Runnable {
    public final WebChatDependencies deps;
    public final String message;

    public LocalStorageKeyRemover(WebChatDependencies deps, String s) {
        this.deps = deps;
        this.message = s;
    }

    @Override
    public void run() {
        LocalStorage localStorage = deps.localStorage;
        String values = this.message;
        if (!StringUtils.isEmpty(values) && StringUtils.isValidJson(values)) {
            String stored = ((PersistentStore) localStorage.dataStore).getLocalStorageData();
            // Nothing is written when no data is stored yet.
            if (!StringUtils.isEmpty(stored)) {
                try {
                    // "data" holds the keys to drop from the stored data
                    JSONArray keysToRemove = new JSONObject(values).getJSONArray("data");
                    JSONObject data = new JSONObject(stored);
                    for (int i = 0; i < keysToRemove.length(); i++) {
                        String key = keysToRemove.getString(i);
                        // Absent keys are skipped, so unknown or repeated names are harmless. For
                        // example, stored {"a":1,"b":2} with data ["b","c"] becomes {"a":1}.
                        if (data.has(key)) {
                            data.remove(key);
                        }
                    }
                    ((PersistentStore) localStorage.dataStore).putString("local_storage_data", data.toString());
                } catch (JSONException e) {
                    Logger2.error("ConfigMangr", "error in deleting local storage data", e);
                }
            }
        }
    }
}
