/*
 * Resets stored anonymous-user state when run. It removes the anon_user_id_map preference entry
 * and overwrites anon_user_data with an empty JSON object.
 */
package webchat;

import storage.UserManager;

import prefs.StoreEditor;

public class AnonUserClearer implements Runnable {

    public final WebChatDependencies deps;

    public AnonUserClearer(WebChatDependencies dependencies) {
        this.deps = dependencies;
    }

    @Override
    public void run() {
        UserManager userManager = deps.userManager;
        ((StoreEditor) userManager.dataStore.preferences).remove("anon_user_id_map");
        userManager.dataStore.putString("anon_user_data", "{}");
    }
}
