/*
 * Drives the sign-up form. start attaches RxBinding streams to the five text fields, the sign-up
 * button, the confirm-password keyboard action and the login text. Text handlers copy values into
 * the shared SignUpViewModel and clear field errors, and the two submit paths call trackSubmit and
 * then validateAndSubmit. validateAndSubmit checks every field, marks failures, and when all
 * fields pass and a network is available it sends the request, handling the result with
 * SignUpResultHandler. saveState writes the view model to a bundle so that a new presenter resumes
 * with the typed values.
 */
package signup;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionRequest;
import com.zalsalia.rider.signup.SignUpViewModel;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.main.AppServiceLocator;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.Scheduler;
import app.scheduler.SchedulerHolder;
import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.KeyboardUtils;
import app.lifecycle.BackHandler;
import app.util.KeyBuilder;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

public class SignUpPresenter implements SignUpView {

    /**
     * The key is the lowercased class name joined with ".view_model"; the constructor and
     * saveState both depend on this exact key.
     */
    public static final String VIEW_MODEL_KEY = KeyBuilder
        .concat(SignUpPresenter.class.getName().toLowerCase(), ".view_model");

    /**
     * SignUpFragment passes itself for both listener and view, and the code casts both back to
     * SignUpFragment throughout.
     */
    public final BackHandler listener;
    public final AppDependencies view;

    /**
     * Each stream has one field. The field is passed to f0_2.S before start reassigns it, and
     * again in stop.
     */
    public Subscription firstNameSubscription;
    public Subscription lastNameSubscription;
    public Subscription emailSubscription;
    public Subscription passwordSubscription;
    public Subscription confirmPasswordSubscription;
    public Subscription signUpButtonSubscription;
    public Subscription buttonSubscription;
    public Subscription loginSubscription;
    /**
     * Holds the sign-up request's subscription; validateAndSubmit passes the old value to f0_2.S
     * before any new attempt.
     */
    public Subscription signUpRequestSubscription;
    /**
     * Assigned by SignUpResultHandler for the one-second delay before the splash screen.
     */
    public Subscription successTimerSubscription;

    public final ErrorLogger logger;
    public final Scheduler viewScheduler;
    public final Scheduler computationScheduler;
    public final DialogHelper snackbarHelper;

    /**
     * Created once per presenter, either restored or new, and then changed in place by the field
     * change handlers.
     */
    public final SignUpViewModel viewModel;

    /**
     * callbacks is cast to SignUpFragment, so only that fragment type can be passed; the dialog
     * helper comes from it.
     */
    public SignUpPresenter(AppDependencies view, BackHandler listener, SignUpCallbacks callbacks, Bundle bundle) {
        SignUpFragment fragment = (SignUpFragment) callbacks;
        this.view = view;
        this.listener = listener;

        logger = ErrorLogger.INSTANCE;
        viewScheduler = AndroidSchedulers.mainThread();
        computationScheduler = SchedulerHolder.getComputationScheduler();
        snackbarHelper = fragment.createDialogHelper();

        SignUpViewModel viewModel = null;
        if (bundle != null) {
            viewModel = bundle.getParcelable(VIEW_MODEL_KEY);
        }
        // Covers both a null bundle and a bundle with no entry under the key, so viewModel is
        // never null after construction.
        if (viewModel == null) {
            viewModel = new SignUpViewModel();
        }
        this.viewModel = viewModel;
    }

    /**
     * Static and takes the presenter explicitly because the handler classes call it. It checks
     * every field instead of stopping at the first failure, so all invalid inputs show their
     * errors together. Example: first name "  ", a valid email, password "abc" and confirmation
     * "abc". The first name fails after trim, the password fails the length check (3 < 8), and the
     * confirmation matches, so it passes. The result is a toast and no request.
     */
    public static void validateAndSubmit(SignUpPresenter presenter) {
        presenter.logger.leaveBreadcrumb("r", "signUp()");

        // Runs before validation, so an earlier request's subscription is passed to f0_2.S even
        // when this attempt fails.
        f0_2.S(presenter.signUpRequestSubscription);

        // hide the keyboard
        Fragment fragment = (SignUpFragment) presenter.view;
        ErrorLogger.INSTANCE.leaveBreadcrumb(SignUpFragment.TAG, "hideKeyboard()");
        Activity activity = fragment.getActivity();
        // getCurrentFocus returns null when no view has focus; hiding the keyboard is skipped in
        // that case.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(activity, currentFocus);
        }

        // Check each field...
        // first name
        boolean nameIsOk = true;
        // Names are checked after trim, so whitespace-only input counts as missing; the trimmed
        // values are what get sent.
        if (presenter.viewModel.firstName.trim().isEmpty()) {
            nameIsOk = false;
            ((SignUpFragment) presenter.view).firstNameInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_missing_first_name));
        } else {
            ((SignUpFragment) presenter.view).firstNameInput.setError(null);
        }
        // last name
        if (presenter.viewModel.lastName.trim().isEmpty()) {
            nameIsOk = false;
            ((SignUpFragment) presenter.view).lastNameInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_missing_last_name));
        } else {
            ((SignUpFragment) presenter.view).lastNameInput.setError(null);
        }
        // email
        boolean emailIsOk = true;
        // Empty is checked before the pattern, so a blank field gets the missing-email message
        // rather than the invalid one.
        if (presenter.viewModel.getEmail().isEmpty()) {
            emailIsOk = false;
            ((SignUpFragment) presenter.view).emailInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_missing_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(presenter.viewModel.getEmail()).matches()) {
            emailIsOk = false;
            ((SignUpFragment) presenter.view).emailInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_invalid_email));
        } else {
            ((SignUpFragment) presenter.view).emailInput.setError(null);
        }
        // password
        boolean passwordIsOk = true;
        // Empty gives the missing message, 1 to 7 characters give the invalid message, and 8 or
        // more pass: "abcdefg" (7) fails and "abcdefgh" (8) passes.
        if (presenter.viewModel.getPassword().isEmpty()) {
            passwordIsOk = false;
            ((SignUpFragment) presenter.view).passwordInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_missing_password));
        } else if (!(presenter.viewModel.getPassword().length() >= 8)) {
            passwordIsOk = false;
            ((SignUpFragment) presenter.view).passwordInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_invalid_password));
        } else {
            ((SignUpFragment) presenter.view).passwordInput.setError(null);
        }
        // confirm password
        boolean confirmPasswordIsOk = true;
        if (presenter.viewModel.getPasswordConfirmation().isEmpty()) {
            confirmPasswordIsOk = false;
            ((SignUpFragment) presenter.view).confirmPasswordInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_missing_confirmation_password));
        } else if (!(presenter.viewModel.getPassword().equals(presenter.viewModel.getPasswordConfirmation()))) {
            confirmPasswordIsOk = false;
            ((SignUpFragment) presenter.view).confirmPasswordInput
                .setError(((SignUpFragment) presenter.view).getString(R.string.sign_up_error_passwords_do_not_match));
        } else {
            ((SignUpFragment) presenter.view).confirmPasswordInput.setError(null);
        }
        // If everything is valid, submit the request...
        boolean reqIsValid =
            nameIsOk && emailIsOk && passwordIsOk && confirmPasswordIsOk;
        if (reqIsValid) {
            // Connectivity is checked only after validation, so an offline user sees the field
            // errors first and, once they pass, the not-connected dialog instead of the loading
            // one.
            if (!((SignUpFragment) presenter.listener).isNetworkAvailable()) {
                presenter.snackbarHelper.showNotConnectedDialog(null);
            } else {
                // The loading dialog stays until SignUpResultHandler dismisses it; stop also calls
                // dismissAll.
                presenter.snackbarHelper
                    .showLoadingRes(R.string.sign_up_progress_dialog_msg);

                // Names are sent trimmed; the email, password and confirmation are sent as the
                // getters return them.
                SessionRequest request = SessionRequest.SignUpRequestBuilder
                    .newInstance(((SignUpFragment) presenter.listener).getContext())
                    .withFirstName(presenter.viewModel.firstName.trim())
                    .withLastName(presenter.viewModel.lastName.trim())
                    .withEmail(presenter.viewModel.getEmail())
                    .withPassword(presenter.viewModel.getPassword())
                    .withPasswordConfirmation(presenter.viewModel.getPasswordConfirmation())
                    .build();

                // The request runs on the computation scheduler and its result arrives on the main
                // thread, where the handler changes views.
                presenter.signUpRequestSubscription = RestClient.INSTANCE
                    .signUp(request)
                    .subscribeOn(presenter.computationScheduler)
                    .observeOn(presenter.viewScheduler)
                    .subscribe(new SignUpResultHandler(presenter));
            }
        } else {
            // Show validation error
            presenter.snackbarHelper.showToast(
                presenter.snackbarHelper.getResources()
                    .getString(R.string.sign_up_error_validation_fails), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds a submit event carrying the caller's context ("button" or "keyboard") and the current
     * email.
     */
    public static void trackSubmit(SignUpPresenter presenter, String context) {
        Analytics.EventBuilder event = Analytics.EventBuilder.create();
        event.name = "mobile:ux:sign-up:user:submit";
        event.addProperty("context", context);
        event.addProperty("email", presenter.viewModel.getEmail());
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;
    }

    @Override
    public void saveState(Bundle outState) {
        logger.leaveBreadcrumb("r", "saveState()");

        outState.putParcelable(VIEW_MODEL_KEY, viewModel);
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("r", "start()");

        List<SavedLocation> savedLocations = AppServiceLocator.instance.getSavedLocations().getRepository().cache.locations;
        LinearLayout promoTextLayout = ((SignUpFragment) view).promoTextLayout;
        // Guards against a layout without the promo view; when the view is present it is always
        // hidden here.
        if (promoTextLayout != null) {
            promoTextLayout.setVisibility(View.GONE);
        }

        // The screen-appear event is tagged with screen "sign_up_screen"; its final name is the
        // one assigned last.
        Analytics.EventBuilder event = Analytics.EventBuilder.create();
        event.properties.put("screen", "sign_up_screen");
        if (event.name == null) {
            event.name = "sign_up_screen";
        }
        event.name = "mobile:ux:sign-up:view:appear";
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;

        // Subscribe to first name/last name/email/password/confirm password input fields and submit btn
        f0_2.S(firstNameSubscription);
        // RxBinding's textChanges emits the field's current text on subscription, so each start
        // overwrites the view model with what the field shows.
        firstNameSubscription = RxTextView.textChanges(((SignUpFragment) listener).firstNameInput)
            .map(SignUpFragment.TEXT_TO_STRING)
            .observeOn(viewScheduler)
            .subscribe(new FirstNameChangeHandler(SignUpPresenter.this));

        f0_2.S(lastNameSubscription);
        lastNameSubscription = RxTextView.textChanges(((SignUpFragment) listener).lastNameInput)
            .map(SignUpFragment.TEXT_TO_STRING)
            .observeOn(viewScheduler)
            .subscribe(new LastNameChangeHandler(SignUpPresenter.this));

        f0_2.S(emailSubscription);
        emailSubscription = RxTextView.textChanges(((SignUpFragment) listener).emailInput)
            .map(SignUpFragment.TEXT_TO_STRING)
            .observeOn(viewScheduler)
            .subscribe(new EmailChangeHandler(SignUpPresenter.this));

        f0_2.S(passwordSubscription);
        passwordSubscription = RxTextView.textChanges(((SignUpFragment) listener).passwordInput)
            .map(SignUpFragment.TEXT_TO_STRING)
            .observeOn(viewScheduler)
            .subscribe(new PasswordChangeHandler(SignUpPresenter.this));

        f0_2.S(confirmPasswordSubscription);
        confirmPasswordSubscription = RxTextView.textChanges(((SignUpFragment) listener).confirmPasswordInput)
            .map(SignUpFragment.TEXT_TO_STRING)
            .observeOn(viewScheduler)
            .subscribe(new ConfirmPasswordChangeHandler(SignUpPresenter.this));

        f0_2.S(buttonSubscription);
        // Button clicks and the keyboard action below both lead to validateAndSubmit through their
        // handlers.
        buttonSubscription = RxView.clicks(((SignUpFragment) listener).signUpButton)
            .observeOn(viewScheduler)
            .subscribe(new ButtonClickHandler(SignUpPresenter.this));

        f0_2.S(signUpButtonSubscription);
        // Events whose action id is not 6 are dropped before the map, and the handler always
        // receives null.
        signUpButtonSubscription = RxTextView.editorActionEvents(((SignUpFragment) listener).confirmPasswordInput)
            .filter(new SignUpCodeMatcher((SignUpFragment) listener))
            .map(new ErrorResetFunction((SignUpFragment) listener))
            .observeOn(viewScheduler)
            .subscribe(new KeyboardHideHandler(SignUpPresenter.this));

        f0_2.S(loginSubscription);
        // Tapping the login text leaves this screen through NavigateToLoginAction.
        loginSubscription = RxView.clicks(((SignUpFragment) listener).loginTextButton)
            .observeOn(viewScheduler)
            .subscribe(new NavigateToLoginAction(SignUpPresenter.this));
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("r", "stop()");

        // Unsubscribe to events
        f0_2.S(firstNameSubscription);
        f0_2.S(lastNameSubscription);
        f0_2.S(emailSubscription);
        f0_2.S(passwordSubscription);
        f0_2.S(confirmPasswordSubscription);
        f0_2.S(signUpButtonSubscription);
        f0_2.S(buttonSubscription);
        f0_2.S(loginSubscription);
        f0_2.S(signUpRequestSubscription);
        f0_2.S(successTimerSubscription);

        snackbarHelper.dismissAll();
    }
}
