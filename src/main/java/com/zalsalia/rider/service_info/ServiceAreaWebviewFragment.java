/*
 * Shows one service area's name and web page. onCreateView inflates the layout and binds the view
 * fields through ButterKnife. onViewCreated then reads a ServiceAreaInfo from the arguments under
 * ARGUMENT_INFO_KEY, puts its name in the title, and enables JavaScript. It installs a
 * ServiceAreaWebViewClient, shows the progress area and loads the info's url. onDestroyView
 * releases the bindings, so the view fields are only usable between those two callbacks.
 */
package com.zalsalia.rider.service_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.KeyBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalia.rider.models.ServiceAreaInfo;
import com.zalsalia.torrens.R;

import app.rider.support.ErrorLogger;

import app.servicearea.ServiceAreaWebViewClient;

public class ServiceAreaWebviewFragment extends Fragment {
    /**
     * Built from the lower-cased class name and ".info"; whoever creates this fragment must put
     * the ServiceAreaInfo under this key.
     */
    public static final String ARGUMENT_INFO_KEY = KeyBuilder.build(ServiceAreaWebviewFragment.class.getName().toLowerCase(), ".info");

    @BindView(R.id.title_text_view) public TextView m_titleTextView;
    @BindView(R.id.web_view) public WebView m_webView;
    @BindView(R.id.progress) public ProgressBar m_progressBar;
    @BindView(R.id.progress_area) public RelativeLayout m_progressArea;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_area_webview, container, false);
        // Kept so onDestroyView can clear the fields bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ServiceAreaWebviewFragment", "onDestroyView()");

        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ErrorLogger.INSTANCE.leaveBreadcrumb("ServiceAreaWebviewFragment",
                "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");

        // A missing arguments bundle or missing info throws NullPointerException here, before the
        // page is loaded.
        m_titleTextView.setText((((ServiceAreaInfo) getArguments().getParcelable(ARGUMENT_INFO_KEY)).name));
        m_webView.getSettings().setJavaScriptEnabled(true);
        // The client receives this fragment, so it can reach the fragment's views while the page
        // loads.
        m_webView.setWebViewClient(new ServiceAreaWebViewClient(this));

        if (m_progressArea != null) {
            // The progress area is made visible before loadUrl starts.
            m_progressArea.setVisibility(View.VISIBLE);
        }

        m_webView.loadUrl(((ServiceAreaInfo) getArguments().getParcelable(ARGUMENT_INFO_KEY)).url);
    }
}
