/*
 * Parses a JSON payload and saves its issueExists flag as the show_chat_icon_in_helpcenter user
 * setting.
 */
package webchat;

import org.json.JSONObject;

import app.splash.Logger2;

public class ChatIconFlagHandler implements Runnable {

    public final WebChatDependencies deps;
    public final String payload;

    public ChatIconFlagHandler(WebChatDependencies dependencies, String s) {
        this.deps = dependencies;
        this.payload = s;
    }

    @Override
    public void run() {
        try {
            JSONObject temp = new JSONObject(payload);
            // A missing key stores false. For example, {} saves false, while {"issueExists":true}
            // saves true.
            boolean isTicketExist = temp.optBoolean("issueExists", false);
            deps.userManager.putBoolean("show_chat_icon_in_helpcenter", isTicketExist);
        } catch (Exception e) {
            Logger2.error("wbEvntHndlr", "error in getting the issue exist flag", e);
        }
    }
}
