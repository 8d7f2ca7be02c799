/*
 * Runnable that calls refresh on the chat view through the shared weak reference, and does nothing
 * when the view is no longer held.
 */
package webchat;

public class ChatRefresher implements Runnable {

    public final WebChatDependencies deps;

    public ChatRefresher(WebChatDependencies dependencies) {
        this.deps = dependencies;
    }

    @Override
    public void run() {
        WebChatView attachedView = deps.viewRef.get();
        if (attachedView != null) {
            attachedView.refresh();
        }
    }
}
