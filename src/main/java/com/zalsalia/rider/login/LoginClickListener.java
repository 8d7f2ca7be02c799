/*
 * Handles a login press by validating the email and password held in the presenter's view model.
 * Invalid input ends in field errors or an alert, and a missing network ends in a not-connected
 * dialog. Otherwise a session request is sent and its result goes to LoginResultListener. The
 * listener mutates presenter state directly: it replaces loginRequestSubscription and consumes the
 * one-shot transportConnectCacheId.
 */
package com.zalsalia.rider.login;

import android.util.Patterns;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.model.constants.LocationDefaults;
import rx.android.schedulers.AndroidSchedulers;
import app.rider.support.Analytics;
import app.permissions.StringUtils;

import java.util.List;

public class LoginClickListener extends android.support.v4.media.e_2 {

    public final LoginPresenterImpl presenter;

    public LoginClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void S(Object value) {
        Analytics.trackViewNoArgs("mobile:ux:login:view:login-pressed");

        String email = presenter.viewModel.email;
        String password = presenter.viewModel.password;
        boolean isValidInput = !email.isEmpty()
                && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                && !password.isEmpty();

        if (isValidInput) {

            // The fragment must be attached, since getActivity() is dereferenced to reach the
            // application context.
            if (!StringUtils.isNetworkAvailable(((LoginFragment) presenter.loginView).getActivity()
                    .getApplicationContext())) {
                // With no network nothing is sent, and the presenter's cache id is left untouched
                // for a later attempt.
                Analytics.trackViewNoArgs("mobile:ux:login:view:network-error");
                ((LoginFragment) presenter.view).dialogs.showNotConnectedDialog(null);
            } else {
                ((LoginFragment) presenter.view).showLoadingDialog();
                Analytics.trackViewNoArgs("mobile:ux:login:view:progress");

                // The previous request subscription goes to f0_2.S before the field is overwritten
                // with the new one below.
                f0_2.S(presenter.loginRequestSubscription);
                // The cache id is consumed here: it is read into the request and cleared, so it
                // travels with at most one login attempt.
                String cacheId = presenter.transportConnectCacheId;
                presenter.transportConnectCacheId = null;

                // Ensures the saved location defaults are initialised
                List<SavedLocation> savedLocations = LocationDefaults.EMPTY_LOCATIONS;
                ((LoginFragment) presenter.view).updateTransportLoginView(false);

                // Email and password are sent exactly as held in the view model, with no trimming.
                SessionRequest request = SessionRequest.LoginRequestBuilder.newInstance(
                        ((LoginFragment) presenter.loginView).getContext())
                        .withEmail(email)
                        .withPassword(password)
                        .build();
                // This is null unless an auth-code response stored an id since the last login
                // press or register call.
                request.transport_connect_cache_id = cacheId;
                // Both outcomes go to LoginResultListener. The subscription is kept on the
                // presenter so disposeSubscriptions also covers it.
                presenter.loginRequestSubscription = RestClient.INSTANCE.login(request)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginResultListener(presenter));
            }
        } else {
            // If either field is empty, each empty one gets its own inline error and then one
            // general alert follows; both empty gives two field errors and one alert. Reaching the
            // else means both are filled, so only the email pattern failed.
            if (email.isEmpty() || password.isEmpty()) {
                if (email.isEmpty()) {
                    Analytics.trackViewNoArgs("mobile:ux:login:view:empty-email");
                    LoginFragment fragment = (LoginFragment) presenter.view;
                    String error = fragment.getString(R.string.login_email_missing_error);
                    fragment.m_emailEditText.setError(error);
                }
                if (password.isEmpty()) {
                    Analytics.trackViewNoArgs("mobile:ux:login:view:empty-password");
                    LoginFragment fragment = (LoginFragment) presenter.view;
                    String error = fragment.getString(R.string.login_password_missing_error);
                    fragment.m_passwordEditText.setError(error);
                }
                ((LoginFragment) presenter.view).dialogs.showOkAlert(R.string.warning_text,
                        R.string.login_validation_error);
            } else {
                Analytics.trackViewNoArgs("mobile:ux:login:view:invalid-email");
                ((LoginFragment) presenter.view).dialogs.showOkAlert(R.string.warning_text,
                        R.string.login_email_validation_error);
            }
        }
    }
}
