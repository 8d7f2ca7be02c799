/*
 * Hands content committed by an input method, such as an image, to the view's receive-content
 * pipeline and reports whether the view took it.
 */
package ui.inputconnection;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.view.iter.ContentPayload;
import app.view.iter.ViewContentHelper;

public class InputConnectionImpl implements ContentCommitListener {
    public final View view;

    public InputConnectionImpl(View view) {
        this.view = view;
    }

    @Override // ui.inputconnection.ContentCommitListener
    public boolean commitContent(ContentInfoWrapper inputContentInfoCompat, int i, Bundle bundle) {
        Bundle bundle2 = null;
        // On API 25 and later, flag bit 1 asks for read permission on the content URI first; if
        // that request throws, the commit is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.impl.getInputContentInfo();
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                // The caller's extras are copied rather than changed before the InputContentInfo
                // is added under the extra key.
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            bundle = bundle2;
        }
        ClipData data = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        ContentPayload.Builder builder = null;
        // API 31 and later build the payload with the platform builder, older versions with the
        // compat one; both get the same clip, source 2, link URI and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.PlatformBuilder(data, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(data, 2);
        }
        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        builder.setExtras(bundle);
        // Success is reported only when performReceiveContent returns null; any returned payload
        // gives false.
        if (ViewContentHelper.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }
}
