/*
 * Takes the result of a JavaScript evaluation in the web view as a string, logs it, and passes it
 * as a boolean to the fragment's host activity.
 */
package webchat;

import android.webkit.ValueCallback;

import com.helpshift.activities.HSMainActivity;

import app.splash.Logger2;

public class BackPressCallback implements ValueCallback {

    public final ChatFragment fragment;

    public BackPressCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(Object value) {
        String jsValues = (String) value;
        Logger2.debug("HSChatFragment", "Back press handle from webchat" + jsValues, null);
        if (fragment.activity != null) {
            // Boolean.parseBoolean is true only for "true" in any letter case, so results such as
            // "false", "null" or a quoted string all pass false.
            boolean b = Boolean.parseBoolean(jsValues);
            ((HSMainActivity) fragment.activity).o1(b);
        }
    }
}
