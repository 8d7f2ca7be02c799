/*
 * Login screen fragment that serves as its own view, host and navigator. In onCreate it wraps
 * itself and the activity in a LoginModule and builds a LoginPresenterImpl from it; onCreateView
 * inflates the layout and binds its widgets through ButterKnife. The lifecycle callbacks drive the
 * presenter: start in onResume, stop in onPause, onStop and onDestroy, and save state together
 * with the fragment. QR results arrive either through the registered launcher, handled by
 * ActivityResultHandler, or through onActivityResult with request code 2498.
 */
package com.zalsalia.rider.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.scheduler.SchedulerHolder;
import app.ui.nav.BaseFragment;
import rx.Scheduler;
import errors.UnauthorizedException;
import rx.android.schedulers.AndroidSchedulers;

import com.zalsalia.torrens.R;

public class LoginFragment extends BaseFragment implements LoginHost, LoginView, LoginNavigator {
    public static final int ACTIVITY_RESULT_DEFAULT = 0;

    /**
     * Bound view fields are set during onCreateView and nulled in onDestroyView, so code that runs
     * outside that window must null-check them.
     */
    @BindView(R.id.login_button)
    public Button m_loginButton;

    @BindView(R.id.username)
    public EditText m_emailEditText;

    @BindView(R.id.password)
    public EditText m_passwordEditText;

    @BindView(R.id.login_textview_forgot)
    public TextView m_forgotPasswordButton;

    @BindView(R.id.join_now)
    public TextView m_joinNowButton;

    @BindView(R.id.txt_transport_join_now)
    public TextView m_transportJoinNowButton;

    @BindView(R.id.login_button_transport_connect)
    public LinearLayout m_loginTransportConnectButton;

    @BindView(R.id.layout_transport_login)
    public RelativeLayout m_transportConnectLoginView;

    @BindView(R.id.qrscanner)
    public ImageView m_qrScannerButton;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbinding it a second time
     * throws IllegalStateException.
     */
    public Unbinder unbinder;
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public LoginComponent component;
    public DialogHelper dialogs;
    /**
     * Non-null only between onCreate and onDestroy; the helper runnables and callbacks dereference
     * it directly.
     */
    public LoginPresenter presenter;
    /**
     * Registered in the field initializer so that registration happens before the fragment is
     * created, as the androidx result API requires. Results go to ActivityResultHandler with kind
     * 0.
     */
    public ActivityResultLauncher<Intent> qrScannerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));


    /**
     * Picks the no-authorization text for UnauthorizedException and the generic warning text for
     * everything else. It passes that text, the error's own message and an OK label to the dialog
     * helper, with no click listener.
     */
    public void showError(Throwable error) {
        String message = (error instanceof UnauthorizedException)
                ? getString(R.string.no_authorization)
                : getString(R.string.warning_text);
        dialogs.showAlertDialog(
                message,
                error.getMessage(),
                dialogs.getString2(R.string.ok_btn_text),
                null);
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    /**
     * Returns the helper built in onCreate, which is null before onCreate has run.
     */
    @Override
    public DialogHelper createDialogHelper() {
        return dialogs;
    }

    public void showLoadingDialog() {
        dialogs.showLoadingRes(R.string.loading_dialog_msg);
    }

    /**
     * The button text is reset to the login string whether the transport layout is shown or
     * hidden. Each view is skipped if the bindings are already cleared.
     */
    public void updateTransportLoginView(boolean showTransportView) {
        if (m_loginButton != null) {
            m_loginButton.setText(R.string.login);
        }

        if (m_transportConnectLoginView != null) {
            m_transportConnectLoginView.setVisibility(showTransportView ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rx work runs on the shared computation scheduler, while view updates are delivered on the
     * Android main thread.
     */
    @Override
    public Scheduler getComputationScheduler() {
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2498 is the request code of the QR scan; -1 is a successful result
        if (2498 == requestCode && resultCode == -1) {
            String qrActivationCode = data.getStringExtra("code");
            // A null or empty code is ignored, so the presenter only receives non-empty auth
            // codes.
            if (qrActivationCode != null && !qrActivationCode.isEmpty()) {
                presenter.onAuthCodeReceived(qrActivationCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is passed as view, host and navigator because it implements all three
        // interfaces. On first creation savedInstanceState is null, and that null reaches the
        // presenter through the module.
        LoginComponentImpl loginComponent = new LoginComponentImpl(
                new LoginModule(getActivity(), this, this, this, savedInstanceState), null);
        component = loginComponent;
        // The helper uses the activity from the module as its context, so it depends on the
        // fragment already being attached when onCreate runs.
        dialogs = new DialogHelper(loginComponent.module.context);
        // The presenter receives the module's members in this order: view, host, navigator, saved
        // state.
        presenter = new LoginPresenterImpl(loginComponent.module.view, loginComponent.module.host,
                loginComponent.module.navigator, loginComponent.module.savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before any bound field is used; the returned Unbinder is kept for
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("LoginFragment", "onDestroy()");
        super.onDestroy();
        // presenter.stop also runs in onPause and onStop, so it must tolerate being called several
        // times in one teardown.
        presenter.stop();
        // Dropping the presenter and component here releases them; nothing may call the presenter
        // after this point.
        presenter = null;
        component = null;
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("LoginFragment", "onDestroyView()");
        // Clears the bound view fields before the view hierarchy is dropped, so the fragment keeps
        // no references to destroyed views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("LoginFragment", "onPause()");
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("LoginFragment", "onResume()");
        super.onResume();
        // The presenter is started each time the fragment resumes and stopped again in onPause,
        // keeping the two calls paired.
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds its own state to the bundle after the superclass has written the
        // fragment's state.
        presenter.saveState(outState);
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("LoginFragment", "onStop()");
        super.onStop();
        presenter.stop();
    }

    @Override
    public boolean canHandleBack() {
        // Returns true unconditionally, so this fragment claims every back press.
        return true;
    }
}
