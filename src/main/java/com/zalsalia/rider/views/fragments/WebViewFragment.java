/*
 * Displays a web page under a title, both read from the fragment arguments. onCreateView inflates
 * the layout and binds the views. onViewCreated fills in the title, enables JavaScript, installs a
 * WebViewLoadingClient given this fragment and starts the load. onDestroyView tears the WebView
 * down before releasing the bindings.
 */
package com.zalsalia.rider.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.KeyBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.rider.support.ErrorLogger;

import app.ui.nav.BaseFragment;
import app.ui.nav.WebViewLoadingClient;

public class WebViewFragment extends BaseFragment {

    /**
     * Both keys share the lower-cased class name as prefix; callers must put the URL and title in
     * the arguments under these constants.
     */
    public static final String URL_KEY = KeyBuilder.build(WebViewFragment.class.getName().toLowerCase(), ".url");
    public static final String TITLE_KEY = KeyBuilder.build(WebViewFragment.class.getName().toLowerCase(), ".title");

    @BindView(R.id.title_text_view)
    public TextView m_titleTextView;

    @BindView(R.id.web_view)
    public WebView m_webView;

    @BindView(R.id.loading_progress_bar)
    public ProgressBar m_loadingIndicator;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        // bind views:
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WebViewFragment", "onDestroyView()");
        // WebView teardown runs before unbind(), which nulls m_webView.
        m_webView.stopLoading();
        m_webView.setWebViewClient(null);
        m_webView.destroy();

        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WebViewFragment", "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
        // set up title
        m_titleTextView.setText(getArguments().getString(TITLE_KEY));

        // set up loading progress:
        m_webView.getSettings().setJavaScriptEnabled(true);
        m_webView.setWebViewClient(new WebViewLoadingClient(this));

        // load webpage:
        showLoadingIndicator();
        m_webView.loadUrl(getArguments().getString(URL_KEY));
    }

    public final void showLoadingIndicator() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WebViewFragment", "showLoadingIndicator()");
        // The null check covers calls after unbind(); only a GONE bar is made VISIBLE, and an
        // INVISIBLE one stays hidden.
        if (m_loadingIndicator != null && m_loadingIndicator.getVisibility() == View.GONE) m_loadingIndicator.setVisibility(View.VISIBLE);
    }
}
