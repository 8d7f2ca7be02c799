package app.rider.support;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the action when the dialog is dismissed without its button having been clicked, as the
 * shared flag tells.
 */
public class FlagDismissListener implements DialogInterface.OnDismissListener {

    public final DialogHelper dialog;
    public final AtomicBoolean clicked;
    public final Runnable action;

    public FlagDismissListener(DialogHelper dialog, AtomicBoolean clicked, Runnable action) {
        this.dialog = dialog;
        this.clicked = clicked;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!clicked.get()) {
            action.run();
        }
    }
}
