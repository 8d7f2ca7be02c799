/* Stand-in for the support-chat SDK's chat fragment (Helpshift; support chat is not rebuilt): the activity it is shown in. */
package webchat;

import android.app.Activity;

public class ChatFragment {
    public Activity activity;
}
