/*
 * Stand-in for the support-chat SDK's session (Helpshift; not served as a jar, a sign-in service):
 * it keeps the chat user the app logs in with until the app logs it out, and the push token the
 * app hands it once the chat is installed.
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

    public static void logout() {
        user = Collections.emptyMap();
    }
}
