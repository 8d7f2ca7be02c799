/*
 * Coordinates the login screen. start binds the text fields and buttons to listener objects that
 * read and write this presenter's view model and subscription fields, and stop releases them.
 * Email/password login and the auth-code and register calls that reach a user all finish in
 * onUserLoggedIn. That method saves the user and either shows a welcome alert or moves to the
 * splash screen. transportConnectCacheId carries state from an auth-code response to the next
 * register call or login press, each of which clears it. Both view references are cast to
 * LoginFragment throughout, so the host must be that fragment.
 */
package com.zalsalia.rider.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.network.TransportConnectAuthAPIResponse;
import com.zalsalia.rider.network.TransportConnectRegisterRequest;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.model.constants.LocationDefaults;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.Observable;
import app.scheduler.SchedulerHolder;
import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.DialogHelper;
import app.rider.support.DismissRunClickHandler;
import app.rider.support.DismissRunClickListener;
import app.rider.support.KeyboardUtils;
import app.rider.support.PushTokenRegistrar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.regex.Pattern;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * The key is LoginPresenter's simple name lowercased plus a suffix, giving
     * "loginpresenter.view_model"; the constructor and saveState must agree on it.
     */
    public static final String VIEW_MODEL_KEY = LoginPresenter.class.getSimpleName().toLowerCase()
            + ".view_model";

    /**
     * Every use of loginView and view in this class casts them to LoginFragment, so each must be a
     * LoginFragment instance.
     */
    public final LoginView loginView;
    public final LoginHost view;
    public final LoginViewModel viewModel;
    public final LoginNavigator schedulers;

    /**
     * Each field is overwritten in start and passed to f0_2.S by disposeSubscriptions;
     * loginRequestSubscription is also replaced by LoginClickListener on each valid press.
     */
    public Subscription emailSubscription, passwordSubscription, loginRequestSubscription;
    public Subscription loginButtonSubscription;
    public Subscription forgotPasswordSubscription, joinNowSubscription;
    public Subscription savedLocationsSubscription;
    public Subscription transportLoginSubscription, transportJoinSubscription;

    /**
     * Set only from an auth-code response that carries a success message, and cleared once read by
     * onTransportConnectRequested or a login press.
     */
    public String transportConnectCacheId;

    public LoginPresenterImpl(LoginView loginView,
                              LoginHost view,
                              LoginNavigator schedulers,
                              Bundle savedInstanceState) {
        this.loginView = loginView;
        this.view = view;
        this.schedulers = schedulers;

        // A missing bundle and a bundle without the key both fall back to a new LoginViewModel, so
        // viewModel is never null.
        LoginViewModel savedModel = savedInstanceState == null
                ? null
                : (LoginViewModel) savedInstanceState.getParcelable(VIEW_MODEL_KEY);
        viewModel = savedModel == null ? new LoginViewModel() : savedModel;
    }

    /**
     * Uses the same key the constructor reads, so a recreated presenter gets back the email and
     * password held before.
     */
    @Override public void saveState(Bundle outState) {
        outState.putParcelable(VIEW_MODEL_KEY, viewModel);
    }

    @Override public void start() {
        // disposeSubscriptions runs first, so the old subscription in each field goes to f0_2.S
        // before the bindings below overwrite it.
        disposeSubscriptions();

        // Ensures the saved location defaults are initialised
        List<SavedLocation> savedLocations = LocationDefaults.EMPTY_LOCATIONS;
        ((LoginFragment) view).updateTransportLoginView(false);

        LoginFragment qrView = (LoginFragment) view;
        qrView.m_qrScannerButton.setVisibility(View.GONE);
        qrView.m_qrScannerButton.setOnClickListener(new QrScanClickListener(qrView));
        ((LoginFragment) view).m_emailEditText.setText(viewModel.email);
        ((LoginFragment) view).m_passwordEditText.setText(viewModel.password);
        Analytics.trackScreen("mobile:ux:login:view:appear");

        //EMAIL
        LoginFragment emailView = (LoginFragment) loginView;
        // RxTextView.textChanges emits the field's current text on subscription, so the values
        // just restored flow straight back into the view model. The mapped value must be a String
        // for EmailTextListener's cast to succeed.
        Observable emailChanges = RxTextView.textChanges(emailView.m_emailEditText)
                .map(new EmailErrorClearFunction(emailView));
        Scheduler mainThread = AndroidSchedulers.mainThread();
        emailSubscription = emailChanges
                .subscribeOn(mainThread)
                .subscribe(new EmailTextListener(this));

        //PASSWORD
        LoginFragment passwordView = (LoginFragment) loginView;
        passwordSubscription = RxTextView.textChanges(passwordView.m_passwordEditText)
                .map(new PasswordErrorClearFunction(passwordView))
                .subscribeOn(mainThread)
                .subscribe(new PasswordTextListener(this));

        // Each button's click stream goes to a listener that holds this presenter and acts on its
        // view, view model and fields directly.
        loginButtonSubscription = RxView.clicks(((LoginFragment) loginView).m_loginButton)
                .subscribeOn(mainThread)
                .subscribe(new LoginClickListener(this));

        forgotPasswordSubscription = RxView.clicks(((LoginFragment) loginView).m_forgotPasswordButton)
                .subscribeOn(mainThread)
                .subscribe(new ForgotPasswordClickListener(this));

        joinNowSubscription = RxView.clicks(((LoginFragment) loginView).m_joinNowButton)
                .subscribeOn(mainThread)
                .subscribe(new SignUpClickListener(this));

        transportLoginSubscription = RxView.clicks(((LoginFragment) loginView).m_loginTransportConnectButton)
                .subscribeOn(mainThread)
                .subscribe(new TransportConnectClickListener(this));

        transportJoinSubscription = RxView.clicks(((LoginFragment) loginView).m_transportJoinNowButton)
                .subscribeOn(mainThread)
                .subscribe(new TransportSignUpClickListener(this));

        f0_2.S(savedLocationsSubscription);
        LoginFragment tutorialView = (LoginFragment) loginView;
        // subscribeOn makes TutorialShownCallable run on the main thread, while observeOn moves
        // its result to the computation scheduler before LoginDialogCallback receives it.
        savedLocationsSubscription = Observable.fromCallable(new TutorialShownCallable(tutorialView))
                .subscribeOn(mainThread)
                .observeOn(SchedulerHolder.getComputationScheduler())
                .subscribe(new LoginDialogCallback(this));
    }

    /**
     * Passes every subscription field, including the login request, to f0_2.S and then dismisses
     * the fragment's dialogs.
     */
    @Override public void stop() {
        disposeSubscriptions();
        ((LoginFragment) view).dialogs.dismissAll();
    }

    /**
     * Sends the stored cache id with the device push token, and a returned user goes through
     * onUserLoggedIn.
     */
    @Override public void onTransportConnectRequested() {
        ((LoginFragment) view).showLoadingDialog();

        // The id is copied into a local before the field is cleared at the end of the method, so
        // the request still carries it.
        String cacheId = transportConnectCacheId;
        String deviceToken = AppPreferences.getInstance(((LoginFragment) loginView).getContext())
                .getOrCreateGcmToken();
        RestClient.INSTANCE.registerWithTransportConnect(new TransportConnectRegisterRequest(cacheId, deviceToken))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new android.support.v4.media.e_2() {
                    @Override public void S(Object user) {
                        LoginPresenterImpl.this.onUserLoggedIn((User) user);
                    }

                    // Dialogs are dismissed before the error is shown, so the loading dialog
                    // opened above does not stay on screen.
                    @Override public void c(Throwable throwable) {
                        ((LoginFragment) LoginPresenterImpl.this.view).dialogs.dismissAll();
                        ((LoginFragment) LoginPresenterImpl.this.view).showError(throwable);
                    }
                });

        // Clearing the id after the call means a second request without a fresh auth code sends
        // null.
        transportConnectCacheId = null;
    }

    /**
     * Exchanges a Transport Connect auth code. A response with a user logs in directly. One with
     * only a non-empty success_message keeps the cache id and asks the user to link or sign up. A
     * null response only closes the loading dialog.
     */
    @Override public void onAuthCodeReceived(String code) {
        ((LoginFragment) view).showLoadingDialog();

        String deviceToken = AppPreferences.getInstance(((LoginFragment) loginView).getContext())
                .getOrCreateGcmToken();
        Observable<TransportConnectAuthAPIResponse> authRequest =
                RestClient.INSTANCE.loginWithTransportConnect(code, deviceToken, "android");
        authRequest
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new android.support.v4.media.e_2() {
                    @Override public void S(Object response) {
                        TransportConnectAuthAPIResponse auth = (TransportConnectAuthAPIResponse)
                                response;
                        LoginPresenterImpl presenter = LoginPresenterImpl.this;
                        // This null check must come first, or reading auth.user below would throw
                        // NullPointerException.
                        if (auth == null) {
                            ((LoginFragment) presenter.view).dialogs.dismissAll();
                            return;
                        }

                        if (auth.user != null) {
                            presenter.onUserLoggedIn(auth.user);
                        } else if (auth.success_message != null && !auth.success_message.isEmpty()) {
                            // Kept so a later onTransportConnectRequested or login press can send
                            // it; it is not stored when the response already has a user.
                            presenter.transportConnectCacheId = auth.transport_connect_cache_id;

                            String message = auth.success_message;
                            LoginFragment fragment = (LoginFragment) presenter.view;
                            DialogHelper dialogs = fragment.dialogs;
                            String title = fragment.getString(R.string.no_linked_account);
                            String linkText = fragment.getString(R.string.text_link_existing_account);
                            LoginUiResetRunnable linkAction = new LoginUiResetRunnable(fragment);
                            String signUpText = fragment.getString(R.string.text_sign_up);
                            TransportConnectRunnable signUpAction = new TransportConnectRunnable(fragment);

                            // Choice dialog: link an existing account or sign up
                            dialogs.dismissAll();
                            // The dialog is assigned to the helper's own field after dismissAll,
                            // replacing any reference the helper held.
                            dialogs.dialog = new Dialog(dialogs.context);
                            dialogs.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogs.dialog.setContentView(R.layout.alert_dialog_choice);
                            // Not cancelable, so back presses and outside taps cannot close it;
                            // only the two buttons can.
                            dialogs.dialog.setCancelable(false);
                            TextView titleLabel = (TextView) dialogs.dialog.findViewById(R.id.title_label);
                            TextView messageLabel = (TextView) dialogs.dialog.findViewById(R.id.message_label);
                            Button okButton = (Button) dialogs.dialog.findViewById(R.id.ok_button);
                            Button noButton = (Button) dialogs.dialog.findViewById(R.id.no_button);
                            titleLabel.setText(title);
                            okButton.setText(linkText);
                            noButton.setText(signUpText);
                            messageLabel.setText(message);
                            // LinkMovementMethod is needed for the links added below to react to
                            // taps.
                            messageLabel.setMovementMethod(LinkMovementMethod.getInstance());
                            messageLabel.setLinkTextColor(dialogs.context.getColor(R.color.primary_theme));
                            String privacyLabel = dialogs.context.getString(R.string.sign_up_privacy_label);
                            String termsLabel = dialogs.context.getString(R.string.sign_up_terms_label);
                            // Each match of the label becomes a link of scheme plus matched text;
                            // a label "Privacy Policy" would give "privacy:Privacy Policy". The
                            // labels are compiled as regular expressions, so metacharacters in
                            // them change what matches.
                            Linkify.addLinks(messageLabel, Pattern.compile(privacyLabel), "privacy:");
                            Linkify.addLinks(messageLabel, Pattern.compile(termsLabel), "terms:");
                            // The two buttons use different listener classes, each given the
                            // helper and its runnable: linkAction on the ok button, signUpAction
                            // on the no button.
                            okButton.setOnClickListener(new DismissRunClickListener(dialogs, linkAction));
                            noButton.setOnClickListener(new DismissRunClickHandler(dialogs, signUpAction));
                            dialogs.dialog.show();
                        } else {
                            ((LoginFragment) presenter.view).dialogs.dismissAll();
                        }
                    }

                    @Override public void c(Throwable throwable) {
                        ((LoginFragment) LoginPresenterImpl.this.view).dialogs.dismissAll();
                        ((LoginFragment) LoginPresenterImpl.this.view).showError(throwable);
                    }
                });
    }

    /**
     * The user is passed to saveUserData and the push token is registered before any null check.
     * Only the message test guards against null, so a null user, or one with a null or empty
     * message, goes straight to the splash screen.
     */
    public void onUserLoggedIn(User user) {
        SessionManager.saveUserData(user);
        PushTokenRegistrar.registerPushToken(((LoginFragment) loginView).getActivity()
                .getApplicationContext());

        if (user != null && user.getMessage() != null && !user.getMessage().isEmpty()) {
            String message = user.getMessage();
            String firstName = user.getFirstName();
            LoginFragment fragment = (LoginFragment) view;
            // The title is the welcome_name string formatted with the first name, and the alert's
            // button runs LoginRequestRunnable with the fragment.
            fragment.dialogs.showAlertDialog(fragment.getString(R.string.welcome_name, firstName), message,
                    fragment.getString(R.string.ok_btn_text), new LoginRequestRunnable(fragment));
        } else {
            navigateToSplashScreen();
        }
    }

    @Override public void onLoginRequested() {
        // Leaves the login screen the same way a login without a welcome message does.
        navigateToSplashScreen();
    }

    /**
     * Only the fields' current objects are passed; the fields are not reset, so a later call
     * passes the same objects again until start replaces them.
     */
    public final void disposeSubscriptions() {
        f0_2.S(emailSubscription);
        f0_2.S(passwordSubscription);
        f0_2.S(loginButtonSubscription);

        f0_2.S(forgotPasswordSubscription);
        f0_2.S(joinNowSubscription);
        f0_2.S(loginRequestSubscription);

        f0_2.S(transportLoginSubscription);
        f0_2.S(transportJoinSubscription);

        f0_2.S(savedLocationsSubscription);
    }

    /**
     * Logs success, closes any dialogs, starts the splash screen, finishes this activity and then
     * applies the left-slide transition.
     */
    public final void navigateToSplashScreen() {
        Analytics.trackViewNoArgs("mobile:ux:login:view:login-success");
        ((LoginFragment) view).dialogs.dismissAll();
        Fragment fragment = (LoginFragment) view;
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        intent.addFlags(268468224);
        fragment.startActivity(intent);
        // finish() follows startActivity so the login activity does not stay behind the splash
        // screen.
        activity.finish();
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }

    /**
     * A scanned value is treated as the email: it is stored in the model and shown in the field,
     * and the keyboard is raised on the password field.
     */
    @Override public void onQrScanResult(String value) {
        // The model is set directly as well as through the field, so it holds the value even when
        // the text-change subscription is not active.
        viewModel.email = value;
        ((LoginFragment) view).m_emailEditText.setText(value);
        LoginFragment fragment = (LoginFragment) view;
        KeyboardUtils.showKeyboard(fragment.getActivity(), fragment.m_passwordEditText);
    }
}
