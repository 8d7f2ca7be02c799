/*
 * Connects a ShareFragment to its inflated layout. The constructor looks up the referral code
 * label and the four share buttons, failing on any missing or mistyped view, and wires each button
 * to its fragment handler through a DebouncedClickListener. The button views are kept so unbind
 * can detach their listeners and clear every reference.
 */
package com.zalsalia.rider.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class ShareFragment_ViewBinding implements Unbinder {
  public ShareFragment target;

  public View facebookButton;

  public View twitterButton;

  public View smsButton;

  public View emailButton;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // The label lookup checks both that the view exists and that it is a TextView, so a layout
    // change to either fails at bind time with the field named in the message.
    view = ViewBindingUtils.requireView(source, R.id.referral_code_label, "field 'm_referralCodeLabel'");
    target.m_referralCodeLabel = ViewBindingUtils.requireTypedView(view, R.id.referral_code_label, "field 'm_referralCodeLabel'", TextView.class);
    view = ViewBindingUtils.requireView(source, R.id.facebook_btn, "method 'onClickFacebookButton'");
    facebookButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickFacebookButton();
      }
    });
    view = ViewBindingUtils.requireView(source, R.id.twitter_btn, "method 'onClickTwitterButton'");
    twitterButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickTwitterButton();
      }
    });
    view = ViewBindingUtils.requireView(source, R.id.sms_btn, "method 'onClickSmsButton'");
    smsButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickSmsButton();
      }
    });
    view = ViewBindingUtils.requireView(source, R.id.email_btn, "method 'onClickEmailButton'");
    emailButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickEmailButton();
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first. Removing the listeners also
   * drops the anonymous listeners' references to the fragment.
   */
  @Override
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.m_referralCodeLabel = null;

    facebookButton.setOnClickListener(null);
    facebookButton = null;
    twitterButton.setOnClickListener(null);
    twitterButton = null;
    smsButton.setOnClickListener(null);
    smsButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
  }
}
