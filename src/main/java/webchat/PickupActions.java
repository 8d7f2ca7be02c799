/*
 * Runnable that forwards its event string to the handleEvent method of the weakly referenced chat
 * view, and skips it when the view is no longer held.
 */
package webchat;

public class PickupActions implements Runnable {

    public final WebChatDependencies deps;
    public final String message;

    public PickupActions(WebChatDependencies dependencies, String event) {
        this.deps = dependencies;
        this.message = event;
    }

    @Override
    public void run() {
        WebChatView attachedView = deps.viewRef.get();
        if (attachedView != null) {
            attachedView.handleEvent(message);
        }
    }
}
