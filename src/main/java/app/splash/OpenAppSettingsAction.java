/*
 * Opens the system app-details settings screen for this app from the held SplashActivity.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A {@link Runnable} which opens this app's system settings page.
 */
public class OpenAppSettingsAction implements Runnable {

    public final SplashActivity activity;

    public OpenAppSettingsAction(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The settings screen reads which app to show from the package: data URI.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.zalsalia.torrens")));
    }
}
