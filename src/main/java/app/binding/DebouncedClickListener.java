package app.binding;

import android.view.View;

/**
 * Ignores further clicks until the posted reset task has run.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            v.post(ClickResetTask.ENABLE_CLICKS);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);

    /**
     * Static, so one click blocks every debounced view until the posted reset runs.
     */
    public static boolean clickEnabled = true;
}
