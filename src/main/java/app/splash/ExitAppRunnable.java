/*
 * Runnable that leaves a breadcrumb, finishes the presenter's view (cast to SplashActivity) as an
 * Activity, then ends the whole process with exit status zero.
 */
package app.splash;

import android.app.Activity;

import app.rider.support.ErrorLogger;

public class ExitAppRunnable implements Runnable {

    public final SplashPresenter presenter;

    public ExitAppRunnable(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Activity activity = (SplashActivity) presenter.view;
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "exitApp()");
        activity.finish();
        System.exit(0);
    }
}
