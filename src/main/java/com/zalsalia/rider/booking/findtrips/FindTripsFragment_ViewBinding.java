/*
 * Finds the find-trips screen's map pointer, button, slide-up menu, progress animation, content,
 * loading text and route overlay views by id, casts them and stores them on the FindTripsFragment.
 * The current-location and more-info buttons also get DebouncedClickListener instances that call
 * the fragment's two click handlers. Those two views are also kept in this object's fields, so
 * unbind() can remove their listeners after nulling the fragment's fields. unbind() works once,
 * since it clears target and throws on a second call.
 */
package com.zalsalia.rider.booking.findtrips;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.amalbit.trail.RouteOverlayView;
import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class FindTripsFragment_ViewBinding implements Unbinder {
  public FindTripsFragment target;

  /**
   * Held here, beside the fragment's own field, because unbind() needs the view to detach its
   * listener after the fragment's reference is nulled.
   */
  public View currentLocationButtonView;
  public View moreInfoButtonView;

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public FindTripsFragment_ViewBinding(final FindTripsFragment target, View source) {
    this.target = target;

    target.m_mapPointerContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.map_pointer_container, "field 'm_mapPointerContainer'"), R.id.map_pointer_container, "field 'm_mapPointerContainer'", RelativeLayout.class);
    target.m_mapPointerIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.map_pointer_icon, "field 'm_mapPointerIcon'"), R.id.map_pointer_icon, "field 'm_mapPointerIcon'", ImageView.class);
    target.m_mapPointerInfoWindow = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.map_pointer_callout, "field 'm_mapPointerInfoWindow'"), R.id.map_pointer_callout, "field 'm_mapPointerInfoWindow'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View view = ViewBindingUtils.findRequiredView(source, R.id.current_location_button, "field 'm_currentLocationButton' and method 'onClickCurrentLocationButton'");
    target.m_currentLocationButton = ViewBindingUtils.castView(view, R.id.current_location_button, "field 'm_currentLocationButton'", ImageView.class);
    currentLocationButtonView = view;
    // The handler runs from onDebouncedClick, so any filtering of repeated clicks happens inside
    // DebouncedClickListener before the fragment is called.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickView) {
        target.onClickCurrentLocationButton();
      }
    });
    // The local view variable is reused for the second button, whose own reference is kept in
    // moreInfoButtonView.
    view = ViewBindingUtils.findRequiredView(source, R.id.more_info_button, "field 'm_moreInfoButton' and method 'onClickMoreInfoButton'");
    target.m_moreInfoButton = ViewBindingUtils.castView(view, R.id.more_info_button, "field 'm_moreInfoButton'", ImageView.class);
    moreInfoButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickView) {
        target.onClickMoreInfoButton();
      }
    });
    target.m_slideUpMenu = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.slide_up_menu, "field 'm_slideUpMenu'"), R.id.slide_up_menu, "field 'm_slideUpMenu'", ConstraintLayout.class);
    target.m_animationView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.lavProgress, "field 'm_animationView'"), R.id.lavProgress, "field 'm_animationView'", LottieAnimationView.class);
    target.m_contentView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.contents_overlay_area, "field 'm_contentView'"), R.id.contents_overlay_area, "field 'm_contentView'", FrameLayout.class);
    target.m_loadingText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.loadingText, "field 'm_loadingText'"), R.id.loadingText, "field 'm_loadingText'", TextView.class);
    target.m_routeOverlayView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.mapOverlayView, "field 'm_routeOverlayView'"), R.id.mapOverlayView, "field 'm_routeOverlayView'", RouteOverlayView.class);
  }

  @Override
  public void unbind() {
    FindTripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind() fail at the check above.
    this.target = null;

    target.m_mapPointerContainer = null;
    target.m_mapPointerIcon = null;
    target.m_mapPointerInfoWindow = null;
    target.m_currentLocationButton = null;
    target.m_moreInfoButton = null;
    target.m_slideUpMenu = null;
    target.m_animationView = null;
    target.m_contentView = null;
    target.m_loadingText = null;
    target.m_routeOverlayView = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // fragment.
    currentLocationButtonView.setOnClickListener(null);
    currentLocationButtonView = null;
    moreInfoButtonView.setOnClickListener(null);
    moreInfoButtonView = null;
  }
}
