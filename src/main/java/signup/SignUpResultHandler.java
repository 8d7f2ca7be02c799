/*
 * Handles the sign-up request's result. S casts its argument to User, saves it through
 * SessionManager, builds a success event, dismisses the progress dialog, shows the success layout
 * and starts a one-second timer that runs NavigateToSplashAction. c builds a failure event,
 * dismisses the progress dialog and then shows, in order of priority: the not-connected dialog
 * when offline, the error's own message when it has one, or a generic message together with a
 * warning report.
 */
package signup;

import android.text.TextUtils;
import android.view.View;

import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import rx.Completable;
import app.rider.support.Analytics;

import java.util.concurrent.TimeUnit;

public class SignUpResultHandler extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public SignUpResultHandler(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object result) {
        User response = (User) result;

        presenter.logger.leaveBreadcrumb("r", "Sign Up Successful!");

        // The user data is saved before any success UI is shown.
        SessionManager.saveUserData(response);

        // Analytics event with the email on sign up success
        Analytics.EventBuilder event = Analytics.EventBuilder.create();
        event.name = "mobile:ux:sign-up:view:sign-up-success";
        event.addProperty("email", presenter.viewModel.getEmail());
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;
        presenter.snackbarHelper.dismissProgressDialog();

        // Show the success message and go back to splash screen
        presenter.logger.leaveBreadcrumb("r", "Showing sign up success...");

        ((SignUpFragment) presenter.view).successLayout.setVisibility(View.VISIBLE);

        // redirect back to Splash Screen
        f0_2.S(presenter.successTimerSubscription);
        // The timer completes after 1000 ms on the computation scheduler, and observeOn moves the
        // navigation onto the main thread. The subscription is stored so that stop can pass it to
        // f0_2.S if the screen closes first.
        presenter.successTimerSubscription = Completable.timer(1000L, TimeUnit.MILLISECONDS, presenter.computationScheduler)
            .observeOn(presenter.viewScheduler)
            .subscribe(new NavigateToSplashAction(presenter));
    }
    @Override
    public void c(Throwable t) {
        t.getMessage();

        // Analytics event with the email on sign up failure
        Analytics.EventBuilder event = Analytics.EventBuilder.create();
        event.name = "mobile:ux:sign-up:view:sign-up-failed";
        event.addProperty("email", presenter.viewModel.getEmail());
        // Connectivity is recorded at the time of failure, not at the time of submit.
        event.addProperty("network-available", String.valueOf(((SignUpFragment) presenter.listener).isNetworkAvailable()));
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;
        presenter.snackbarHelper.dismissProgressDialog();

        // Show generic error
        if (!((SignUpFragment) presenter.listener).isNetworkAvailable()) {
            presenter.snackbarHelper.showNotConnectedDialog(null);
        } else if (!TextUtils.isEmpty(t.getMessage())) {
            presenter.snackbarHelper.showError(t.getMessage(), null);
        } else {
            // If there is no error message to show, show something generic
            presenter.snackbarHelper.showError(
                presenter.snackbarHelper.getResources()
                    .getString(R.string.oops_something_went_wrong), null
            );
            // Only the generic-message path reports a warning, with the throwable attached.
            presenter.logger.reportWarning("r",
                "signUp.onError(): No error message attached.",
                t
            );
        }
    }
}
