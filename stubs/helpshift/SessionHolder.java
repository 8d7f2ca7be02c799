/*
 * Stand-in for the support-chat SDK's session (Helpshift; not served as a jar, a sign-in service):
 * it keeps the chat user the app logs in with until the app logs it out, and the push token the
 * app hands it once the chat is installed; chat pushes go to its push handler, and the unread count
 * to its user store.
 */
package helpshift;

import app.support.ChatSessionSetup;

import java.util.Collections;
import java.util.Map;

public final class SessionHolder {
    private static volatile Map<String, String> user = Collections.emptyMap();
    private static final SessionHolder INSTANCE = new SessionHolder();

    public final threading.TaskHandler taskHandler = new threading.TaskHandler();
    public volatile String pushToken;
    public final push.PushHandler pushHandler = new push.HelpshiftPushHandler();
    public final storage.UserManager userManager = new storage.UserManager();

    /** Whether a chat conversation is on screen; the chat screens are not rebuilt, so none is. */
    public static volatile boolean conversationOpen;

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public static boolean isInstalled() {
        return ChatSessionSetup.application != null;
    }

    public static void login(Map<String, String> userConfig) {
        user = Collections.unmodifiableMap(userConfig);
    }

    /** The chat screens are not rebuilt: the last one asked for and its configuration are kept. */
    public static volatile String shownScreen;
    public static volatile Map<String, Object> shownConfig;

    public static void showFAQs(android.app.Activity activity, Map<String, Object> config) {
        shownConfig = config;
        shownScreen = "faqs";
    }

    public static void showConversation(android.app.Activity activity, Map<String, Object> config) {
        shownConfig = config;
        shownScreen = "conversation";
    }

    public static void logout() {
        user = Collections.emptyMap();
    }
}
