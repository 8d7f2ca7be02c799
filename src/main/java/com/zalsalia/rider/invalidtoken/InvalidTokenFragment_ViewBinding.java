/*
 * Binds InvalidTokenFragment's OK button to okButtonPressed through a debounced click listener,
 * and keeps the button so unbind can detach it. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.zalsalia.rider.invalidtoken;

import android.view.View;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class InvalidTokenFragment_ViewBinding implements Unbinder {
  public InvalidTokenFragment target;
  public View okButtonView;

  public InvalidTokenFragment_ViewBinding(InvalidTokenFragment target, View source) {
    this.target = target;
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.ok_button, "method 'okButtonPressed'");
    okButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.okButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // The listener captured the constructor's target, so clearing the field does not stop it;
    // removing it from the button is what stops clicks from reaching the fragment.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
