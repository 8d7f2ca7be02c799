/*
 * Runnables posted as view tasks; ENABLE_CLICKS sets DebouncedClickListener.clickEnabled back to
 * true, which reopens the shared gate that its onClick closes.
 */
package app.binding;

import com.zalsalia.rider.views.fragments.DeveloperSettingsFragment;

public enum ClickResetTask implements Runnable {

    ENABLE_CLICKS {

        @Override
        public void run() {
            DebouncedClickListener.clickEnabled = true;
        }
    },

    TOUCH_DEV_SETTINGS {

        @Override
        public void run() {
            // Only reads DeveloperSettingsFragment's static state.
            int counter = DeveloperSettingsFragment.DEFAULT_VALUE;
        }
    }
}
