/*
 * Stand-in for the support-chat SDK's push handler (Helpshift; support chat is not rebuilt): it
 * keeps the alerts of the chat pushes handed to it and shows nothing.
 */
package push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HelpshiftPushHandler implements PushHandler {
    public final List<String> alerts = new CopyOnWriteArrayList<>();

    public void handlePush(String alert) {
        alerts.add(alert);
    }
}
