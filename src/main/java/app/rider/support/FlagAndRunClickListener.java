package app.rider.support;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the click in the shared flag, closes the helper's dialog and runs the action. The flag
 * tells the dialog's dismiss listener that the dialog closed through this button.
 */
public class FlagAndRunClickListener implements View.OnClickListener {

    public final DialogHelper dialog;
    public final AtomicBoolean clicked;
    public final Runnable action;

    public FlagAndRunClickListener(DialogHelper dialog, AtomicBoolean clicked, Runnable action) {
        this.dialog = dialog;
        this.clicked = clicked;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        clicked.set(true);
        dialog.dismissDialog();
        action.run();
    }
}
