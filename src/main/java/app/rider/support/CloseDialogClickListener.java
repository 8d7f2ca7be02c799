/*
 * On each click, asks the dialog helper it was built with to dismiss its dialog.
 */
package app.rider.support;

import android.view.View;

/**
 * Closes the helper's dialog.
 */
public class CloseDialogClickListener implements View.OnClickListener {

    public final DialogHelper dialog;

    public CloseDialogClickListener(DialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
