/*
 * Rx Action0 that, when run, saves the given host under the "traveler_host" preference key and
 * then terminates the process with status 0.
 */
package app.ui.nav;

import com.zalsalia.rider.views.fragments.DeveloperSettingsFragment;

import app.rider.support.AppPreferences;

public final class TravelerHostSaver implements rx.functions.Action0 {
    public final DeveloperSettingsFragment fragment;
    public final String host;

    public TravelerHostSaver(DeveloperSettingsFragment fragment, String host) {
        this.fragment = fragment;
        this.host = host;
    }

    // Stores the chosen traveler host and exits so the app restarts with it.
    @Override
    public final void call() {
        // commit() writes before returning, which the immediate exit on the next line depends on.
        AppPreferences.getInstance(this.fragment.getContext()).preferences.edit().putString("traveler_host", this.host).commit();
        Runtime.getRuntime().exit(0);
    }
}
