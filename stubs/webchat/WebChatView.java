/* Stand-in for the support-chat SDK's web chat screen (Helpshift; support chat is not rebuilt): what its web chat's events ask of it. */
package webchat;

import android.webkit.WebView;

public interface WebChatView {
    void dismiss();

    void finishChat();

    void refresh();

    void attachView(WebView view);

    void handleEvent(String event);
}
