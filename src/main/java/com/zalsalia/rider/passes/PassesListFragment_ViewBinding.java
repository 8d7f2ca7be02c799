/*
 * Fills PassesListFragment's three view fields from a root view by id. findRequiredView fails if
 * an id is missing, and castView checks each view's type. unbind clears the fields and may run
 * only once per binding.
 */
package com.zalsalia.rider.passes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class PassesListFragment_ViewBinding implements Unbinder {
  public PassesListFragment target;

  public PassesListFragment_ViewBinding(PassesListFragment target, View source) {
    this.target = target;

    target.m_listView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passes_list_view, "field 'm_listView'"), R.id.passes_list_view, "field 'm_listView'", RecyclerView.class);
    target.m_emptyView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passes_list_empty_text_view, "field 'm_emptyView'"), R.id.passes_list_empty_text_view, "field 'm_emptyView'", TextView.class);
    target.m_errorRetryBtn = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passes_list_error_retry_btn, "field 'm_errorRetryBtn'"), R.id.passes_list_error_retry_btn, "field 'm_errorRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PassesListFragment target = this.target;
    // Clearing target before nulling the fields means a second unbind throws instead of silently
    // running again, and the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listView = null;
    target.m_emptyView = null;
    target.m_errorRetryBtn = null;
  }
}
