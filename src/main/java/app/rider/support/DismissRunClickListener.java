/*
 * Click listener that closes the helper's current dialog and then runs an optional action; a null
 * action only closes the dialog.
 */
package app.rider.support;

import android.view.View;

public class DismissRunClickListener implements android.view.View.OnClickListener {

    public final DialogHelper dialog;
    public final Runnable action;

    public DismissRunClickListener(DialogHelper dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps any dialog the action opens from being closed.
        dialog.dismissDialog();

        if (action != null) {
            action.run();
        }
    }
}
