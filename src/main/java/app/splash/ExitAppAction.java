/*
 * Finishes the splash activity held as the presenter's view, logging a breadcrumb first, then ends
 * the process with System.exit(0).
 */
package app.splash;

import android.app.Activity;

import java.util.Objects;

import app.rider.support.ErrorLogger;

/**
 * A {@link Runnable} which ends the current activity and kills the app.
 */
public class ExitAppAction implements Runnable {

    public final SplashPresenter presenter;

    public ExitAppAction(final SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Activity activity = (SplashActivity) presenter.view;
        // A null view stops here, before logging or exit.
        Objects.requireNonNull(activity);
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "exitApp()");
        activity.finish();
        System.exit(0);
    }
}
