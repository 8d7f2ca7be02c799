/*
 * Stand-in for the support-chat SDK's session (Helpshift; not served as a jar, a sign-in service):
 * it keeps the chat user the app logs in with until the app logs it out.
 */
package helpshift;

import java.util.Collections;
import java.util.Map;

public final class SessionHolder {
    private static volatile Map<String, String> user = Collections.emptyMap();

    private SessionHolder() {
    }

    public static void login(Map<String, String> userConfig) {
        user = Collections.unmodifiableMap(userConfig);
    }

    public static void logout() {
        user = Collections.emptyMap();
    }
}
