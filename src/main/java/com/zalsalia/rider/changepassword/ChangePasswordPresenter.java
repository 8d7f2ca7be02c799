/*
 * Runs the change-password screen: it restores or creates a view model, binds the three password
 * fields to validation listeners, and on save checks the input before calling the remote
 * change-password endpoint. start() and stop() are a pair: start() sets up five subscriptions and
 * shows the keyboard, and stop() releases all five plus any pending change request, dismisses
 * dialogs and hides the keyboard. The view model is the shared state. saveState() writes it to the
 * bundle, and the constructor reads it back under the same key. onSaveButtonPressed() reads the
 * view model's three strings, and changePassword() runs only when validation passes.
 */
package com.zalsalia.rider.changepassword;

import android.os.Bundle;

import com.zalsalia.rider.network.RestClient;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.permissions.StringUtils;

import app.util.KeyBuilder;

import rx.android.schedulers.AndroidSchedulers;

import mvp.BaseDialogView;

import rx.Subscription;
import rx.Scheduler;

import app.trip.rx.ExpiredTokenRetry;

import com.jakewharton.rxbinding.widget.RxTextView;

import app.scheduler.SchedulerHolder;

import app.rider.support.Analytics.AnalyticsEvent;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

public class ChangePasswordPresenter implements BaseDialogView {
    /**
     * saveState() writes the view model under this key and the constructor reads it back, so both
     * must use this constant. The key is built from the lowercased class name plus a ".view_model"
     * suffix.
     */
    public static final String VIEW_MODEL_KEY = KeyBuilder.concat("ChangePasswordPresenter".toLowerCase(), ".view_model");
    /**
     * Of the three view references, the code casts fragment, host and (in clearErrors) view to
     * ChangePasswordFragment. Each must therefore be that fragment type, or the cast throws
     * ClassCastException.
     */
    public final ChangePasswordHost view;
    public final ChangePasswordView fragment;
    public final ChangePasswordErrorView host;
    public final ChangePasswordViewModel viewModel;
    public final DialogHelper loader;
    public final Scheduler subscribeScheduler;
    public final Scheduler observeScheduler;
    public final ErrorLogger logger;

    /**
     * Each subscription field is reassigned by start() or changePassword(), and stop() passes all
     * five to f0_2.S.
     */
    public Subscription changePasswordSubscription;
    public Subscription currentPasswordSubscription;
    public Subscription newPasswordSubscription;
    public Subscription confirmPasswordSubscription;
    public Subscription confirmPasswordInputSubscription;

    /**
     * The bundle may be null on a first launch, which leads to a fresh view model. The local
     * variable fragment declared below shadows the field of the same name for the rest of the
     * constructor.
     */
    public ChangePasswordPresenter(ChangePasswordHost changePasswordHost, ChangePasswordView m_fragment, ChangePasswordErrorView m_host, Bundle m_bundle) {
        view = changePasswordHost;
        fragment = m_fragment;
        host = m_host;

        ChangePasswordFragment fragment = (ChangePasswordFragment) m_host;
        logger = ErrorLogger.INSTANCE;
        loader = fragment.createDialogHelper();
        subscribeScheduler = SchedulerHolder.getComputationScheduler();
        observeScheduler = AndroidSchedulers.mainThread();

        // The saved model is used only if the bundle exists and holds a parcelable under
        // VIEW_MODEL_KEY. Otherwise a new model is created.
        ChangePasswordViewModel changePasswordViewModel = m_bundle == null ? null : (ChangePasswordViewModel) m_bundle.getParcelable(VIEW_MODEL_KEY);
        viewModel = (changePasswordViewModel == null) ? new ChangePasswordViewModel() : changePasswordViewModel;
        // Both flags are overwritten from the fragment arguments even when a model was restored,
        // so arguments win over saved state. Missing arguments or missing keys give false.
        viewModel.keepSignedIn = fragment.getArguments() == null ? false : fragment.getArguments().getBoolean("ARG_FORCE_RESET_PASSWORD", false);
        viewModel.logoutRequired = fragment.getArguments() == null ? false : fragment.getArguments().getBoolean("ARG_RELAUNCH_AFTER_RESET_PASSWORD", false);
    }

    /**
     * Clears any error shown on all three inputs by passing null to setError. It reaches the
     * fields through the fragment cast of presenter.view.
     */
    public static void clearErrors(ChangePasswordPresenter presenter) {
        ((ChangePasswordFragment) presenter.view).m_currentPasswordInput.setError(null);
        ((ChangePasswordFragment) presenter.view).m_newPasswordInput.setError(null);
        ((ChangePasswordFragment) presenter.view).m_confirmPasswordInput.setError(null);
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("ChangePasswordPresenter", "start()");
        // The event gets its default name and screen property inside createAnalyticsEvent, and the
        // default name is then replaced here.
        createAnalyticsEvent().name = "mobile:ux:change-password:view:appear";

        // Restore View Model
        view.setCurrentPasswordText(viewModel.currentPassword);
        // Restoring the text first means a screen recreated from a saved bundle shows the
        // passwords the user had already typed.
        view.setNewPasswordText(viewModel.newPassword);
        view.setConfirmPasswordText(viewModel.confirmPassword);
        view.showKeyboard();

        // Confirm-field editor actions go to TokenErrorListener on the main scheduler, separate from
        // the validation stream set up further down.
        f0_2.S(confirmPasswordInputSubscription);
        confirmPasswordInputSubscription = RxTextView.editorActionEvents(((ChangePasswordFragment) fragment).m_confirmPasswordInput)
            .observeOn(observeScheduler)
            .subscribe(new TokenErrorListener(this));

        // Configure Current Password Validations
        f0_2.S(currentPasswordSubscription);
        ChangePasswordFragment currentPasswordView = (ChangePasswordFragment) fragment;
        // Each text change is passed through the fragment's validation method before the result is
        // moved to the main thread for the listener. The new and confirm fields below follow the
        // same pattern.
        currentPasswordSubscription = RxTextView.textChangeEvents(currentPasswordView.m_currentPasswordInput)
            .map(currentPasswordView::configureCurrentPasswordValidation)
            .observeOn(observeScheduler)
            .subscribe(new CurrentPasswordListener(this));

        // Configure New Password Validations
        f0_2.S(newPasswordSubscription);
        ChangePasswordFragment newPasswordView = (ChangePasswordFragment) fragment;
        newPasswordSubscription = RxTextView.textChangeEvents(newPasswordView.m_newPasswordInput)
            .map(newPasswordView::configureNewPasswordValidation)
            .observeOn(observeScheduler)
            .subscribe(new NewPasswordListener(this));

        // Configure Confirm Password Validations
        f0_2.S(confirmPasswordSubscription);
        ChangePasswordFragment confirmPasswordView = (ChangePasswordFragment) fragment;
        confirmPasswordSubscription = RxTextView.textChangeEvents(confirmPasswordView.m_confirmPasswordInput)
            .map(confirmPasswordView::configureConfirmPasswordValidation)
            .observeOn(observeScheduler)
            .subscribe(new ConfirmPasswordListener(this));
    }

    /**
     * Must pair with start(). Each subscription start() created, plus any in-flight change
     * request, goes to f0_2.S here, and all loader dialogs are dismissed.
     */
    @Override
    public void stop() {
        logger.leaveBreadcrumb("ChangePasswordPresenter", "stop()");

        // Cleanup
        f0_2.S(changePasswordSubscription);
        f0_2.S(currentPasswordSubscription);
        f0_2.S(newPasswordSubscription);
        f0_2.S(confirmPasswordSubscription);
        f0_2.S(confirmPasswordInputSubscription);
        loader.dismissAll();
        view.hideKeyboard();
    }

    @Override
    public void saveState(Bundle outState) {
        logger.leaveBreadcrumb("ChangePasswordPresenter", "saveState()");
        // The model must be parcelable, because the constructor reads it back with getParcelable.
        outState.putParcelable(VIEW_MODEL_KEY, viewModel);
    }

    /**
     * Checks run in a fixed order, and only the first failing check reports. For example, current
     * "abc", new "short", confirm "short" passes the empty checks and then fails the length check
     * on the new password, so only the new field shows an error. The three model strings must be
     * non-null, or isEmpty throws.
     */
    public void onSaveButtonPressed() {
        logger.leaveBreadcrumb("ChangePasswordPresenter", "saveButtonPressed()");

        // Validate the input
        String currentPassword = viewModel.currentPassword;
        String newPassword = viewModel.newPassword;
        String confirmPassword = viewModel.confirmPassword;

        boolean isValid;
        // Empty checks come before length checks, so an empty field reports "missing" and not "too
        // short".
        if (currentPassword.isEmpty()) {
            view.showCurrentPasswordError(R.string.change_password_error_missing_password);
            isValid = false;
        } else if (newPassword.isEmpty()) {
            view.showNewPasswordError(R.string.change_password_error_missing_password);
            isValid = false;
        } else if (confirmPassword.isEmpty()) {
            view.showConfirmPasswordError(R.string.change_password_error_missing_confirmation_password);
            isValid = false;
        } else if (newPassword.length() < 8) {
            view.showNewPasswordError(R.string.change_pass_new_password_minimum_length);
            isValid = false;
        } else if (confirmPassword.length() < 8) {
            view.showConfirmPasswordError(R.string.change_pass_confirm_password_minimum_length);
            isValid = false;
        } else if (!newPassword.equals(confirmPassword)) {
            view.showNewPasswordError(R.string.change_pass_new_and_confirm_match);
            view.showConfirmPasswordError(R.string.change_pass_new_and_confirm_match);
            isValid = false;
        } else if (!currentPassword.isEmpty() && currentPassword.equals(newPassword)) {
            view.showNewPasswordError(R.string.change_pass_old_and_new_match);
            view.showConfirmPasswordError(R.string.change_pass_old_and_new_match);
            isValid = false;
        } else {
            isValid = true;
        }

        // The request is made only on success. A failure only logs a breadcrumb and renames the
        // analytics event, because the field errors are already shown.
        if (isValid) {
            logger.leaveBreadcrumb("ChangePasswordPresenter", "Validation Passed");
            createAnalyticsEvent().name = "mobile:ux:change-password:user:save-pressed";
            changePassword();
        } else {
            logger.leaveBreadcrumb("ChangePasswordPresenter", "Validation Failed");
            createAnalyticsEvent().name = "mobile:ux:change-password:view:validation-failed";
        }
    }

    /**
     * Reads the same three model strings that validation just checked. Without a network
     * connection it shows the not-connected dialog and makes no request.
     */
    private void changePassword() {
        logger.leaveBreadcrumb("ChangePasswordPresenter", "changePassword()");
        String currentPassword = viewModel.currentPassword;
        String newPassword = viewModel.newPassword;
        String confirmPassword = viewModel.confirmPassword;

        f0_2.S(changePasswordSubscription);
        if (StringUtils.isNetworkAvailable(((ChangePasswordFragment) fragment).getContext())) {
            loader.showLoadingRes(R.string.change_password_progress_dialog_msg);
            // The call is subscribed on the computation scheduler and passes through
            // ExpiredTokenRetry. Its result is delivered on the main thread to SaveResultListener,
            // which gets the presenter to act on the outcome.
            changePasswordSubscription = RestClient.INSTANCE.changePassword(currentPassword, newPassword, confirmPassword)
                .subscribeOn(subscribeScheduler)
                .compose(new ExpiredTokenRetry<>(this, view, host))
                .observeOn(observeScheduler)
                .subscribe(new SaveResultListener(this));
        } else {
            logger.leaveBreadcrumb("ChangePasswordPresenter", "Network Unavailable");
            loader.showNotConnectedDialog(null);
        }
    }

    /**
     * Each call creates a new event tagged with the screen property. Callers then set their own
     * name on the returned object.
     */
    public final AnalyticsEvent createAnalyticsEvent() {
        AnalyticsEvent event = AnalyticsEvent.create();
        event.properties.put("screen", "change_password_screen");
        // If create() leaves the name null, the screen name is used as the default.
        if (event.name == null) {
            event.name = "change_password_screen";
        }
        return event;
    }
}
