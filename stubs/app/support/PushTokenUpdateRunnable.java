/*
 * Stand-in for the support-chat SDK's push-token task (Helpshift; not served as a jar, a chat
 * service): it keeps the token on the chat session; it sends it nowhere.
 */
package app.support;

import helpshift.SessionHolder;

public class PushTokenUpdateRunnable implements Runnable {
    public final SessionHolder holder;
    public final String pushToken;

    public PushTokenUpdateRunnable(SessionHolder holder, String pushToken) {
        this.holder = holder;
        this.pushToken = pushToken;
    }

    @Override
    public void run() {
        holder.pushToken = pushToken;
    }
}
