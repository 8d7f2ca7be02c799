/*
 * Binds the fragment's progress bar, title text and web view fields from an inflated view and
 * clears them again on unbind. The constructor looks up each id as a required view and checks its
 * type, using the field name in failure messages.
 */
package com.zalsalia.rider.transportconnect;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class TransportConnectLoginFragment_ViewBinding implements Unbinder {
    public TransportConnectLoginFragment target;

    public TransportConnectLoginFragment_ViewBinding(TransportConnectLoginFragment target, View source) {
        this.target = target;

        target.m_loadingIndicator = ViewBindingUtils.requireViewOfType(ViewBindingUtils.findRequiredView(source, R.id.loading_progress_bar, "field 'm_loadingIndicator'"), R.id.loading_progress_bar, "field 'm_loadingIndicator'", ProgressBar.class);
        target.m_titleTextView = ViewBindingUtils.requireViewOfType(ViewBindingUtils.findRequiredView(source, R.id.title_text_view, "field 'm_titleTextView'"), R.id.title_text_view, "field 'm_titleTextView'", TextView.class);
        target.m_webView = ViewBindingUtils.requireViewOfType(ViewBindingUtils.findRequiredView(source, R.id.web_view, "field 'm_webView'"), R.id.web_view, "field 'm_webView'", WebView.class);
    }

    @Override
    public void unbind() {
        TransportConnectLoginFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_loadingIndicator = null;
        target.m_titleTextView = null;
        target.m_webView = null;
    }
}
