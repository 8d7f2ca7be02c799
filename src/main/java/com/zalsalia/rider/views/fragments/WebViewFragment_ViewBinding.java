/*
 * Connects WebViewFragment's three view fields to views in the inflated layout and later clears
 * them. The constructor looks up each required view by id and casts it to the field type, passing
 * a field description for error reporting. unbind() nulls the fields and may run only once.
 */
package com.zalsalia.rider.views.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class WebViewFragment_ViewBinding implements Unbinder {
  public WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.m_loadingIndicator = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.loading_progress_bar, "field 'm_loadingIndicator'"), R.id.loading_progress_bar, "field 'm_loadingIndicator'", ProgressBar.class);
    target.m_titleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.title_text_view, "field 'm_titleTextView'"), R.id.title_text_view, "field 'm_titleTextView'", TextView.class);
    target.m_webView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.web_view, "field 'm_webView'"), R.id.web_view, "field 'm_webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_loadingIndicator = null;
    target.m_titleTextView = null;
    target.m_webView = null;
  }
}
