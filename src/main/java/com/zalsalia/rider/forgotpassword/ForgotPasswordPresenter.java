/*
 * Runs the forgot-password screen. It keeps the typed email in a parcelable view model, checks it
 * when a reset is requested, and passes a valid one to the REST client's forgotPassword call while
 * a progress dialog shows. The constructor restores the model from a saved bundle, and saveState
 * writes it back under VIEW_MODEL_KEY. start and stop frame the screen's visible life: start wires
 * the email field's text-change and editor-action streams to subscribers that hold this presenter,
 * and stop ends those and any pending reset request, dismisses dialogs and hides the keyboard.
 * View, host and screen are all cast to ForgotPasswordFragment, so each must be an instance of it.
 */
package com.zalsalia.rider.forgotpassword;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.widget.l_2;

import app.scheduler.SchedulerHolder;

import com.zalsalia.rider.network.RestClient;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.permissions.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

import mvp.BaseDialogView;

import rx.Subscription;
import rx.Scheduler;

import app.util.KeyBuilder;

import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.KeyboardUtils;

import com.jakewharton.rxbinding.widget.RxTextView;

public class ForgotPasswordPresenter implements BaseDialogView {

  /**
   * The bundle key is built from the lower-cased class name plus ".view_model", so saveState and
   * the constructor use the same key as long as the class name stays the same.
   */
  public static final String VIEW_MODEL_KEY =
      KeyBuilder.build("ForgotPasswordPresenter".toLowerCase(), ".view_model");

  public final ErrorLogger logger;
  public final ForgotPasswordView view;
  public final Scheduler ioScheduler;
  public final Scheduler mainScheduler;

  public final DialogHelper progressDialog;
  public final ForgotPasswordHost host;

  public final ForgotPasswordViewModel viewModel;
  /**
   * Holds the pending reset request so stop can end it; it stays null until the first valid press
   * made while the network is up.
   */
  public Subscription resetPasswordSubscription;
  public Subscription emailTextSubscription;
  public Subscription emailValidationSubscription;

  public ForgotPasswordPresenter(String email,
      ForgotPasswordView view,
      ForgotPasswordHost host,
      ForgotPasswordScreen screen,
      Bundle savedInstanceState) {
    this.view = view;
    this.host = host;

    ForgotPasswordFragment fragment = (ForgotPasswordFragment) screen;
    this.logger = ErrorLogger.INSTANCE;
    this.progressDialog = fragment.createDialogHelper();
    // The reset request subscribes on this computation scheduler, even though the field is named
    // ioScheduler. Results are observed on the Android main thread, so dialog and view work runs
    // on the UI thread.
    this.ioScheduler = SchedulerHolder.getComputationScheduler();
    this.mainScheduler = AndroidSchedulers.mainThread();

    ForgotPasswordViewModel savedViewModel =
        savedInstanceState != null ? (ForgotPasswordViewModel) savedInstanceState.getParcelable(VIEW_MODEL_KEY) : null;
    viewModel = savedViewModel != null ? savedViewModel : new ForgotPasswordViewModel();
    // The email argument seeds the model only on first creation. After a restore, the saved model
    // keeps what the user had typed. If the bundle held no model, the fresh one is used and this
    // constructor leaves its email unset.
    if (savedInstanceState == null) {
      viewModel.email = email;
    }
  }

  @Override
  public void saveState(Bundle outState) {
    logger.leaveBreadcrumb("ForgotPasswordPresenter", "saveState()");
    outState.putParcelable(VIEW_MODEL_KEY, viewModel);
  }

  /**
   * Builds an event tagged with the screen property. Callers then assign its name, which replaces
   * the screen-name default.
   */
  public final Analytics.AnalyticsEvent newAnalyticsEvent() {
    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.properties.put("screen", "forgot_password_screen");
    // Unnamed events fall back to the screen name
    if (event.name == null) {
      event.name = "forgot_password_screen";
    }
    return event;
  }

  public void resetPasswordButtonPressed() {
    logger.leaveBreadcrumb("ForgotPasswordPresenter", "resetPasswordButtonPressed()");
    String email = viewModel.email;
    // An empty input and a pattern mismatch each set a different error on the field. Only input
    // that passes both checks reaches the network step.
    boolean isValidEmail = false;
    if (email.isEmpty()) {
      ForgotPasswordFragment fragment = (ForgotPasswordFragment) view;
      fragment.m_emailInput.setError(fragment.getString(R.string.forgot_password_missing_email_warning));
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      ForgotPasswordFragment fragment = (ForgotPasswordFragment) view;
      fragment.m_emailInput.setError(fragment.getString(R.string.forgot_password_email_validation_error));
    } else {
      isValidEmail = true;
    }
    if (isValidEmail) {
      logger.leaveBreadcrumb("ForgotPasswordPresenter", "Validation Passed");
      newAnalyticsEvent().name = "mobile:ux:forgot-password:user:save-pressed";
      l_2.b("resetPassword(): email [", email, "]", logger, "ForgotPasswordPresenter");
      f0_2.S(resetPasswordSubscription);
      // Network availability is checked before any request is made. When offline, only the
      // not-connected dialog appears and no new subscription is created.
      if (!StringUtils.isNetworkAvailable(((ForgotPasswordFragment) host).getContext())) {
        logger.leaveBreadcrumb("ForgotPasswordPresenter", "Network Unavailable");
        progressDialog.showNotConnectedDialog(null);
      } else {
        progressDialog.showLoadingRes(R.string.forgot_password_progress_dialog_msg);
        // toCompletable drops the response body. ResetSuccessAction and ResetErrorAction both
        // receive this presenter and handle completion or failure on the main thread.
        resetPasswordSubscription =
            RestClient.INSTANCE
                .forgotPassword(email)
                .toCompletable()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new ResetSuccessAction(this), new ResetErrorAction(this));
      }
    } else {
      logger.leaveBreadcrumb("ForgotPasswordPresenter", "Validation Failed");
      newAnalyticsEvent().name = "mobile:ux:forgot-password:view:validation-failed";
    }
  }

  @Override
  public void start() {
    logger.leaveBreadcrumb("ForgotPasswordPresenter", "start()");
    newAnalyticsEvent().name = "mobile:ux:forgot-password:view:appear";
    // Refresh the editText
    ForgotPasswordFragment fragment = (ForgotPasswordFragment) view;
    // The model's email is written into the field before the subscriptions are made, which
    // restores the input when the screen starts again.
    fragment.m_emailInput.setText(viewModel.email);
    // Focus the keyboard on the editText
    ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "showKeyboard()");
    if (fragment.m_emailInput != null) {
      KeyboardUtils.showKeyboard(fragment.getActivity(), fragment.m_emailInput);
    }
    // Add the text subscriber so we track the user input
    f0_2.S(emailTextSubscription);
    ForgotPasswordFragment hostFragment = (ForgotPasswordFragment) host;
    // Text changes are mapped to strings and delivered to EmailChangeSubscriber, and keyboard
    // editor actions go to ResetTriggerSubscriber. Both streams are observed on the main thread.
    emailTextSubscription =
        RxTextView.textChanges(hostFragment.m_emailInput)
            .map(new TextToStringFunction(hostFragment))
            .observeOn(mainScheduler)
            .subscribe(new EmailChangeSubscriber(this));
    f0_2.S(emailValidationSubscription);
    emailValidationSubscription =
        RxTextView.editorActionEvents(((ForgotPasswordFragment) host).m_emailInput)
            .observeOn(mainScheduler)
            .subscribe(new ResetTriggerSubscriber(this));
  }

  @Override
  public void stop() {
    logger.leaveBreadcrumb("ForgotPasswordPresenter", "stop()");
    // All three subscriptions are ended here so that no callback reaches the fragment after it
    // stops. The keyboard is hidden only when the field still has focus.
    f0_2.S(emailTextSubscription);
    f0_2.S(emailValidationSubscription);
    f0_2.S(resetPasswordSubscription);
    progressDialog.dismissAll();
    ForgotPasswordFragment fragment = (ForgotPasswordFragment) view;
    ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "hideKeyboard()");
    EditText emailInput = fragment.m_emailInput;
    if (emailInput != null && emailInput.hasFocus()) {
      KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.m_emailInput);
    }
  }
}
