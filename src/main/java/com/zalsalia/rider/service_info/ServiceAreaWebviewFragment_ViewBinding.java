/*
 * Connects ServiceAreaWebviewFragment's four view fields to views found by id in the inflated
 * layout, and clears them again. The constructor looks up each id with findRequiredView and casts
 * the result to the field's type. unbind nulls its own target reference before nulling the fields,
 * so only the first call succeeds.
 */
package com.zalsalia.rider.service_info;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class ServiceAreaWebviewFragment_ViewBinding implements Unbinder {
  public ServiceAreaWebviewFragment target;

  public ServiceAreaWebviewFragment_ViewBinding(ServiceAreaWebviewFragment target, View source) {
    this.target = target;

    // Each lookup passes the id and a field description to ViewBindingUtils, first to find the
    // view and then to cast it.
    target.m_titleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.title_text_view, "field 'm_titleTextView'"), R.id.title_text_view, "field 'm_titleTextView'", TextView.class);
    target.m_webView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.web_view, "field 'm_webView'"), R.id.web_view, "field 'm_webView'", WebView.class);
    target.m_progressBar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progress, "field 'm_progressBar'"), R.id.progress, "field 'm_progressBar'", ProgressBar.class);
    target.m_progressArea = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progress_area, "field 'm_progressArea'"), R.id.progress_area, "field 'm_progressArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceAreaWebviewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first means a repeated unbind hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.m_titleTextView = null;
    target.m_webView = null;
    target.m_progressBar = null;
    target.m_progressArea = null;
  }
}
