/*
 * Binds ServiceInfoFragment's pager, error container and two arrow images by id. It also routes
 * clicks on the back, next and close views to onBackClick, onNextClick and onCloseButtonClick
 * through DebouncedClickListener. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException. It then nulls the fragment's fields and removes each listener.
 */
package com.zalsalia.rider.service_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class ServiceInfoFragment_ViewBinding implements Unbinder {
  public ServiceInfoFragment target;

  /**
   * The close button has no field on the fragment, so these fields are the only references unbind
   * can use to reach the clickable views.
   */
  public View backButtonView;
  public View nextButtonView;
  public View closeButtonView;

  public ServiceInfoFragment_ViewBinding(final ServiceInfoFragment target, View source) {
    this.target = target;

    target.m_pager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.view_pager, "field 'm_pager'"), R.id.view_pager, "field 'm_pager'", ViewPager.class);
    target.m_errorContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.error_container, "field 'm_errorContainer'"), R.id.error_container, "field 'm_errorContainer'", LinearLayout.class);
    View backButton = ViewBindingUtils.findRequiredView(source, R.id.btn_back, "field 'm_btnBack' and method 'onBackClick'");
    target.m_btnBack = ViewBindingUtils.castView(backButton, R.id.btn_back, "field 'm_btnBack'", ImageView.class);
    backButtonView = backButton;
    // The anonymous listener captures the final target, so clicks reach this fragment instance
    // until the listener is removed.
    backButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickableView) {
        target.onBackClick();
      }
    });
    View nextButton = ViewBindingUtils.findRequiredView(source, R.id.btn_next, "field 'm_btnNext' and method 'onNextClick'");
    target.m_btnNext = ViewBindingUtils.castView(nextButton, R.id.btn_next, "field 'm_btnNext'", ImageView.class);
    nextButtonView = nextButton;
    nextButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickableView) {
        target.onNextClick();
      }
    });
    // The close button is looked up only to attach its handler; no fragment field is assigned.
    View closeButton = ViewBindingUtils.findRequiredView(source, R.id.service_area_info_close_button, "method 'onCloseButtonClick'");
    closeButtonView = closeButton;
    closeButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickableView) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.m_pager = null;
    target.m_errorContainer = null;
    target.m_btnBack = null;
    target.m_btnNext = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
