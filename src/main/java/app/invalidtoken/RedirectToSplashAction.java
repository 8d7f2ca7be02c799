/*
 * Rx action that logs the redirect, names a clear-data-finished analytics event, closes the
 * progress dialog and starts SplashScreenActivity in place of the current task.
 */
package app.invalidtoken;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;

import rx.functions.Action0;
import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;

public class RedirectToSplashAction implements Action0 {

  public final InvalidTokenPresenter presenter;

  public RedirectToSplashAction(InvalidTokenPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    presenter.logger.leaveBreadcrumb("InvalidTokenPresenter", "Redirecting to splash screen...");
    Analytics.AnalyticsEvent event = presenter.createEvent();
    event.name = "mobile:ux:invalid-token:view:clear-data-finished";
    presenter.preferences.dismissProgressDialog();
    // The presenter's view must be an InvalidTokenFragment attached to an activity, since that
    // activity builds the intent.
    Fragment fragment = (InvalidTokenFragment) presenter.view;
    ErrorLogger.INSTANCE
        .leaveBreadcrumb("InvalidTokenFragment", "Launching Splash Screen...");
    Intent intent = new Intent(fragment.getActivity(), SplashScreenActivity.class);
    // NEW_TASK with CLEAR_TASK finishes the activities in the existing task, so the splash screen
    // becomes its root and back cannot return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    fragment.startActivity(intent);
  }
}
