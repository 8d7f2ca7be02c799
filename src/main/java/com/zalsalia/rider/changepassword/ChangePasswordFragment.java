/*
 * Hosts the change-password form: three password inputs and a save button, bound through
 * ButterKnife, with a ChangePasswordPresenter built in onCreate from the saved state. The
 * presenter drives the form through the host methods here: it sets field text, shows per-field
 * errors from string resource ids and shows or hides the keyboard. The save button's debounced
 * click forwards to onSaveButtonPressed. State is written through the presenter in
 * onSaveInstanceState. The presenter is started in onResume and stopped in onPause, onStop and
 * onDestroy, each time before the superclass callback runs.
 */
package com.zalsalia.rider.changepassword;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.torrens.R;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.KeyboardUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import app.scheduler.SchedulerHolder;

import rx.Scheduler;

import rx.android.schedulers.AndroidSchedulers;

import app.ui.nav.BaseFragment;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordHost, ChangePasswordView, ChangePasswordErrorView
{
    /**
     * Created once per fragment instance in onCreate, so it survives view recreation, while the
     * bound inputs do not.
     */
    public ChangePasswordPresenter presenter;
    public Unbinder _unbinder;

    @BindView(R.id.current_password_input)
    public EditText m_currentPasswordInput;

    @BindView(R.id.new_password_input)
    public EditText m_newPasswordInput;

    @BindView(R.id.confirm_password_input)
    public EditText m_confirmPasswordInput;

    @Override
    public ErrorLogger getLogger()
    {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onCreate(): savedInstanceState.isNull = " + (savedInstanceState == null));
        super.onCreate(savedInstanceState);
        // savedInstanceState lets the presenter restore the form after recreation; it is null on a
        // first creation.
        this.presenter = new ChangePasswordPresenter(this, this, this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Binding is repeated for each created view; onDestroyView's unbind sets the three inputs
        // back to null.
        _unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onSaveInstanceState()");
        // The presenter writes its state before super, into the same outState bundle that super
        // then saves.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy()
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onDestroy()");
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onDestroyView()");
        _unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onDetach()");
        super.onDetach();
    }

    @Override
    public void onResume() {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onResume()");
        super.onResume();

        presenter.start();
    }

    @Override
    public void onPause() {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onPause()");

        presenter.stop();
        super.onPause();
    }

    @Override
    public void onStop()
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onStop()");

        presenter.stop();
        super.onStop();
    }

    @Override
    public Scheduler getComputationScheduler() {
        // Background work runs on the shared computation scheduler, and results come back on the
        // main thread through getViewScheduler.
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public DialogHelper createDialogHelper() {
        // Each call returns a new DialogHelper built on the current context.
        return new DialogHelper(getContext());
    }

    @Override
    public void setCurrentPasswordText(String text) {
        // Requires bound views; the presenter uses this setter and the two below to refill the
        // inputs.
        m_currentPasswordInput.setText(text);
    }

    @Override
    public void setNewPasswordText(String text) {
        m_newPasswordInput.setText(text);
    }

    @Override
    public void setConfirmPasswordText(String text) {
        m_confirmPasswordInput.setText(text);
    }

    @Override
    public void showKeyboard() {
        // The keyboard opens on the current-password input, the first field of the form.
        KeyboardUtils.showKeyboard(getActivity(), m_currentPasswordInput);
    }

    /**
     * The focused view may be gone once the views are unbound; then there is no keyboard to hide.
     */
    @Override
    public void hideKeyboard() {
        Activity activity = getActivity();
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            KeyboardUtils.hideKeyboard(activity, focus);
        }
    }

    /** The typed text each validation stream hands its listener. */
    public String configureCurrentPasswordValidation(TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    /**
     * Same mapping as above, for the new-password input.
     */
    public String configureNewPasswordValidation(TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    public String configureConfirmPasswordValidation(TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    @Override
    public void showCurrentPasswordError(@StringRes int errorId) {
        // Resolves the resource id to text, sets it as the input's error and moves focus there, so
        // the field reported last ends up focused.
        m_currentPasswordInput.setError(getString(errorId));
        m_currentPasswordInput.requestFocus();
    }

    @Override
    public void showConfirmPasswordError(@StringRes int errorId) {
        m_confirmPasswordInput.setError(getString(errorId));
        m_confirmPasswordInput.requestFocus();
    }

    @Override
    public void showNewPasswordError(@StringRes int errorId) {
        m_newPasswordInput.setError(getString(errorId));
        m_newPasswordInput.requestFocus();
    }
    @Override
    public void showInvalidTokenErrorDialog()
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "showInvalidTokenErrorDialog()");
        // Shows the shared invalid-token dialog through this fragment's FragmentManager.
        InvalidTokenFragment.showDialog(getFragmentManager());
    }

    @OnClick(R.id.save_btn)
    public void saveButtonPressed()
    {
        // Saving is left entirely to the presenter; the binding class calls this method through a
        // debounced click listener.
        this.presenter.onSaveButtonPressed();
    }
}
