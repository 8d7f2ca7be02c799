/*
 * Runnable that calls dismiss on the chat view held by the shared weak reference, and does nothing
 * once that view has been collected.
 */
package webchat;

public class ChatDismisser implements Runnable {

    public final WebChatDependencies deps;

    public ChatDismisser(WebChatDependencies dependencies) {
        this.deps = dependencies;
    }

    @Override
    public void run() {
        WebChatView attachedView = deps.viewRef.get();
        if (attachedView != null) {
            attachedView.dismiss();
        }
    }
}
