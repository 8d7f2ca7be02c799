/*
 * Runnable that, when run, calls b() on the asset pack dependency held in the shared dependencies.
 */
package webchat;

public class ChatDeps_ClearAssetsTask implements Runnable {

    public final WebChatDependencies deps;

    public ChatDeps_ClearAssetsTask(WebChatDependencies dependencies) {
        this.deps = dependencies;
    }

    @Override
    public void run() {
        deps.assetPackManager.b();
    }
}
