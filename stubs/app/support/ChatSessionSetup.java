/*
 * Stand-in for the support-chat SDK's set-up (Helpshift; not served as a jar, a chat service): it
 * keeps the platform, domain and options the app installs it with; it connects to nothing,
 * and a help session opened from a screen is only recorded.
 */
package app.support;

import android.app.Application;

import chat.SetupException;

import java.util.HashMap;
import java.util.Map;

public final class ChatSessionSetup {
    public static Application application;
    public static String platformId;
    public static String domain;
    public static final Map<String, Object> config = new HashMap<>();
    /** The options of the last help session a screen opened, with the screen that opened it. */
    public static android.app.Activity sessionActivity;
    public static Map<String, Object> sessionOptions;

    private ChatSessionSetup() {
    }

    public static void install(Application app, String platform, String appDomain, Map<String, Object> options) throws SetupException {
        if (platform == null || appDomain == null || appDomain.isEmpty()) {
            throw new SetupException("The support chat needs a platform id and a domain");
        }
        application = app;
        platformId = platform;
        domain = appDomain;
        config.putAll(options);
    }

    /** Opens a help session from the screen; the stand-in records it, as there is no chat to show. */
    public static void startSession(android.app.Activity activity, Map<String, Object> options) {
        sessionActivity = activity;
        sessionOptions = new HashMap<>(options);
    }
}
