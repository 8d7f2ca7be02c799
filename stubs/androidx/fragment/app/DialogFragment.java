/*
 * Stand-in for AndroidX DialogFragment (served only as an AAR): a Fragment whose platform host
 * (android.app.DialogFragment) shows it as a dialog.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public static final int STYLE_NORMAL = android.app.DialogFragment.STYLE_NORMAL;
    public static final int STYLE_NO_TITLE = android.app.DialogFragment.STYLE_NO_TITLE;
    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;
    public static final int STYLE_NO_INPUT = android.app.DialogFragment.STYLE_NO_INPUT;

    public void show(FragmentManager manager, String tag) {
        host.show(manager.platform, tag);
    }

    public void dismiss() {
        host.dismiss();
    }

    public void dismissAllowingStateLoss() {
        host.dismissAllowingStateLoss();
    }

    public void setCancelable(boolean cancelable) {
        host.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return host.isCancelable();
    }

    public void setStyle(int style, int theme) {
        host.setStyle(style, theme);
    }

    public int getTheme() {
        return host.getTheme();
    }

    public Dialog getDialog() {
        return host.getDialog();
    }

    /** The dialog to show; by default a plain one themed as the host's style says. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), host.getTheme());
    }

    public void onDismiss(DialogInterface dialog) {
    }

    public void onCancel(DialogInterface dialog) {
    }
}
