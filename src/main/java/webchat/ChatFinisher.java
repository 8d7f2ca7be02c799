/*
 * Runnable that calls finishChat on the weakly referenced chat view, and skips the call when the
 * reference no longer holds a view.
 */
package webchat;

public class ChatFinisher implements Runnable {

    public final WebChatDependencies deps;

    public ChatFinisher(WebChatDependencies dependencies) {
        this.deps = dependencies;
    }

    @Override
    public void run() {
        WebChatView viewRef = deps.viewRef.get();
        if (viewRef != null) {
            viewRef.finishChat();
        }
    }
}
