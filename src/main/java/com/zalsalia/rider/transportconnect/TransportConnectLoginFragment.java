/*
 * Shows a web-view login screen whose loading is driven by a LoginPresenter. Once the view is
 * inflated and its fields bound, onViewCreated hides the title, creates the presenter with this
 * fragment as its LoadingView and asks it to load the login URL. The presenter then calls back
 * through the show and hide methods for the progress bar and through showErrorDialog, whose retry
 * action reloads the URL and whose back action finishes the hosting activity. Bound view fields
 * are valid only between onCreateView and the unbind in onDestroyView.
 */
package com.zalsalia.rider.transportconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import login.LoadingView;
import login.LoginContract;
import login.LoginPresenter;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

import app.ui.nav.BaseFragment;

public class TransportConnectLoginFragment
        extends BaseFragment
        implements LoadingView {

    public static final int INITIAL_STATE = 0;
    public String url;
    public Unbinder unbinder;
    /**
     * Assigned in onViewCreated; the retry action casts it back to LoginPresenter, so it must hold
     * one.
     */
    public LoginContract presenter;

    @BindView(R.id.web_view)
    public WebView m_webView;

    @BindView(R.id.loading_progress_bar)
    public ProgressBar m_loadingIndicator;

    @BindView(R.id.title_text_view)
    public TextView m_titleTextView;

    @Override
    public boolean canHandleBack() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }



    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("TransportConnectLoginFragment", "onDestroyView()");
        // Stops loading and detaches the client before destroying the WebView, so page callbacks
        // cannot reach this fragment after its view is gone. This must run before unbind, which
        // sets m_webView to null.
        m_webView.stopLoading();
        m_webView.setWebViewClient(null);
        m_webView.destroy();

        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("TransportConnectLoginFragment", "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");

        m_titleTextView.setVisibility(View.GONE);
        // A new presenter is built on each view creation, bound to this fragment as its view.
        LoginPresenter loginPresenter = new LoginPresenter(this);
        presenter = loginPresenter;
        loginPresenter.loadLoginUrl();
    }

    public static void finishActivity(TransportConnectLoginFragment mainActivity) {
        mainActivity.getActivity().finish();
    }

    public void hideLoadingIndicator() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("TransportConnectLoginFragment", "hideLoadingIndicator()");
        // Acts only on a VISIBLE bar. The null check covers calls that arrive after unbind has
        // cleared the field.
        if (m_loadingIndicator != null && m_loadingIndicator.getVisibility() == View.VISIBLE) {
            m_loadingIndicator.setVisibility(ViewGroup.GONE);
        }
    }

    public void showLoadingIndicator() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("TransportConnectLoginFragment", "showLoadingIndicator()");
        // Only a GONE bar is shown, so a bar set to INVISIBLE stays hidden.
        if (m_loadingIndicator != null && m_loadingIndicator.getVisibility() == View.GONE) {
            m_loadingIndicator.setVisibility(ViewGroup.VISIBLE);
        }
    }

    /**
     * Offers retry, which calls loadLoginUrl again on the same presenter, or back, which closes
     * the hosting activity.
     */
    public void showErrorDialog() {
        DialogHelper dialogHelper = new DialogHelper(getActivity());
        dialogHelper.showChoiceDialogRes(R.string.error_title,
                                         R.string.oops_something_went_wrong,
                                         R.string.retry_btn_text,
                                         new Runnable() {
                                             @Override
                                             public void run() {
                                                 ((LoginPresenter) presenter).loadLoginUrl();
                                             }
                                         },
                                         R.string.back_button,
                                         new Runnable() {
                                             @Override
                                             public void run() {
                                                 finishActivity(TransportConnectLoginFragment.this);
                                             }
                                         },
                                         false);
    }
}
