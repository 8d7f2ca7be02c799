/*
 * Shows the password reset form and forwards its lifecycle to a ForgotPasswordPresenter, passing
 * itself as view, host and screen. The presenter is built in onCreate from the email argument and
 * any saved state. It is started in onResume, stopped in onPause, onStop and onDestroy, and saves
 * its state in onSaveInstanceState. ButterKnife binds the email field and reset button in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.zalsalia.rider.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import rx.schedulers.Schedulers;
import app.ui.nav.BaseFragment;

import app.util.KeyBuilder;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class ForgotPasswordFragment extends BaseFragment
        implements ForgotPasswordView, ForgotPasswordHost, ForgotPasswordScreen {
    public static final String EMAIL_ARG_KEY =
            KeyBuilder.build("ForgotPasswordFragment".toLowerCase(), ".email");

    @BindView(R.id.email_input)
    public EditText m_emailInput;

    public ForgotPasswordPresenter presenter;
    public Unbinder unbinder;

    @Override
    public boolean canHandleBack() {
        return false;
    }

    /**
     * Wired to the reset button by the ViewBinding; the keyboard's Done action reaches the same
     * presenter method through ResetTriggerSubscriber.
     */
    @OnClick(R.id.reset_password_btn)
    public void onClickResetPasswordButton() {
        presenter.resetPasswordButtonPressed();
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getContext());
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public Scheduler getComputationScheduler() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onCreate(): savedInstanceState.isNull = "
                + (savedInstanceState == null));
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which holds for fragments made by
        // ForgotPasswordActivity. getString with a default returns "" both when the key is absent
        // and when it maps to null.
        presenter = new ForgotPasswordPresenter(
                getArguments().getString(EMAIL_ARG_KEY, ""),
                this,
                this,
                this,
                savedInstanceState
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onResume()");
        super.onResume();
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onSaveInstanceState()");
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onPause()");
        // stop runs on pause, stop and destroy, so one teardown can call it three times, and
        // presenter.stop must tolerate repeated calls.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onDestroyView()");
        // After unbinding, m_emailInput is null until onCreateView binds again, and a second
        // unbind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onStop()");
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ForgotPasswordFragment", "onDestroy()");
        presenter.stop();
        super.onDestroy();
    }
}
