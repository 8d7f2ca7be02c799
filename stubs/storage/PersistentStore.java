/* Stand-in for the support-chat SDK's persistent store (see prefs.StoreEditor): its texts, and the web chat's local storage among them. */
package storage;

import prefs.StoreEditor;

public class PersistentStore {
    public final StoreEditor preferences = new StoreEditor();

    public void putString(String key, String value) {
        preferences.put(key, value);
    }

    public String getLocalStorageData() {
        return preferences.get("local_storage_data");
    }
}
