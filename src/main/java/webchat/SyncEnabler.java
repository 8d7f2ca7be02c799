/*
 * Runnable that, when run, turns sync on by calling setSyncEnabled(true) on the user manager.
 */
package webchat;

public class SyncEnabler implements Runnable {

    public final WebChatDependencies deps;

    public SyncEnabler(WebChatDependencies dependencies) {
        this.deps = dependencies;
    }

    @Override
    public void run() {
        deps.userManager.setSyncEnabled(true);
    }
}
