/*
 * Stand-in for the Facebook SDK's ShareDialog (a social service, not rebuilt): Facebook cannot be
 * reached here, so neither the web nor the native dialog is available and a share attempt fails
 * through the registered callback.
 */
package facebookwidget;

import androidx.fragment.app.Fragment;

import facebook.ShareCallback;
import facebook.ShareException;
import facebookinternal.CallbackManagerImpl;
import facebookinternal.DialogFeature;
import facebookinternal.FacebookSharingMode;

public class ShareDialog {
    public final Fragment fragment;
    private ShareCallback<Object> callback;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public static boolean canShowWeb(Class<?> contentType) {
        return false;
    }

    public static DialogFeature getFeature(Class<?> contentType) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public void registerCallback(CallbackManagerImpl manager, ShareCallback<?> callback) {
        this.callback = (ShareCallback<Object>) callback;
    }

    public void show(Object content, FacebookSharingMode mode) {
        if (callback != null) {
            callback.onError(new ShareException("Facebook is not available"));
        }
    }
}
