package com.zalsalia.rider.changepassword;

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

import app.scheduler.SchedulerHolder;

import rx.Scheduler;

import rx.android.schedulers.AndroidSchedulers;

import app.ui.nav.BaseFragment;

/**
 * Password change screen. The fragment is its own host, view and error view for the presenter.
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordHost, ChangePasswordView, ChangePasswordErrorView
{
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
        // The presenter is made in onCreate, not per view, and gets savedInstanceState so it can
        // restore entered input.
        this.presenter = new ChangePasswordPresenter(this, this, this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        _unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "onSaveInstanceState()");
        // Presenter state goes into outState before super.onSaveInstanceState.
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
        // Only the views are released here; the presenter lives until onDestroy.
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

        // Starts on resume. stop runs on pause, stop and destroy, so it must tolerate repeats.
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
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getContext());
    }

    /**
     * Shows the string resource as the field error and moves focus to the field.
     */
    public void showConfirmPasswordError(@StringRes int errorId) {
        m_confirmPasswordInput.setError(getString(errorId));
        m_confirmPasswordInput.requestFocus();
    }

    public void showNewPasswordError(@StringRes int errorId) {
        m_newPasswordInput.setError(getString(errorId));
        m_newPasswordInput.requestFocus();
    }
    @Override
    public void showInvalidTokenErrorDialog()
    {
        getLogger().leaveBreadcrumb("ChangePasswordFragment", "showInvalidTokenErrorDialog()");
        InvalidTokenFragment.showDialog(getFragmentManager());
    }

    /**
     * Save goes to the presenter, which TokenErrorListener can also call.
     */
    @OnClick(R.id.save_btn)
    public void saveButtonPressed()
    {
        this.presenter.onSaveButtonPressed();
    }
}
