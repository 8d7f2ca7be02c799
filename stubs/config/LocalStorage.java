/* Stand-in for the support-chat SDK's local storage for its web chat (see prefs.StoreEditor): texts by key in its persistent store. */
package config;

import storage.PersistentStore;

public class LocalStorage {
    public final PersistentStore dataStore = new PersistentStore();

    public void store(String key, String value) {
        dataStore.putString(key, value);
    }
}
