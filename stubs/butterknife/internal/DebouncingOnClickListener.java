/*
 * Stand-in for ButterKnife's DebouncingOnClickListener (its runtime is served only as an AAR):
 * after one click, further clicks on any view are ignored until the main thread has run the
 * posted reset.
 */
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
