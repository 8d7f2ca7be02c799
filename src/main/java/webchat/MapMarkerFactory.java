/*
 * Runnable that passes the WebView given at construction to the attachView method of the weakly
 * referenced chat view, and does nothing when that view is gone.
 */
package webchat;

import android.webkit.WebView;

public class MapMarkerFactory implements Runnable {

    public final WebChatDependencies deps;
    public final WebView view;

    public MapMarkerFactory(WebChatDependencies dependencies, WebView viewToAttach) {
        this.deps = dependencies;
        this.view = viewToAttach;
    }

    @Override
    public void run() {
        WebChatView attachedView = deps.viewRef.get();
        if (attachedView != null) {
            attachedView.attachView(view);
        }
    }
}
