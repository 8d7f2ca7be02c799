/*
 * Binding for DynamicJourneyFragment. The constructor assigns nine view fields on the fragment
 * from the root view and attaches DebouncedClickListeners to four of them (recenter, cancel
 * booking, done, wifi), each calling the matching fragment handler. It also copies two colors and
 * three dimensions from resources into fragment fields. unbind() clears the nine view fields and
 * detaches the four listeners, while the resource values stay.
 */
package com.zalsalia.rider.dynamicjourney;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amalbit.trail.RouteOverlayView;
import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.c_2;

import androidx.core.content.ContextCompat;

public class DynamicJourneyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  public DynamicJourneyFragment target;

  /**
   * The four clickable views are kept here so unbind() can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  public View recenterButtonView;

  public View cancelBookingButtonView;

  public View doneButtonView;

  public View wifiButtonView;

  /**
   * target is final because the anonymous listeners capture it and call its handlers at click
   * time.
   */
  public DynamicJourneyFragment_ViewBinding(final DynamicJourneyFragment target, View source) {
    this.target = target;

    View view;
    // The inline "view =" assignment uses one view for both the field and its click listener; each
    // clickable block follows this pattern.
    target.m_recenterButton = c_2.a(view = c_2.b(source, R.id.recenter_button, "field 'm_recenterButton' and method 'onClickRecenterButton'"), R.id.recenter_button, "field 'm_recenterButton'", ImageView.class);
    recenterButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClickRecenterButton();
      }
    });
    target.m_stopOverlayLayout = c_2.a(c_2.b(source, R.id.mapOverlayLayout, "field 'm_stopOverlayLayout'"), R.id.mapOverlayLayout, "field 'm_stopOverlayLayout'", StopOverlayLayout.class);
    target.m_slideUpMenu = c_2.a(c_2.b(source, R.id.slide_up_menu, "field 'm_slideUpMenu'"), R.id.slide_up_menu, "field 'm_slideUpMenu'", FrameLayout.class);
    target.m_journeyStageRecyclerView = c_2.a(c_2.b(source, R.id.recyclerJourneyStage, "field 'm_journeyStageRecyclerView'"), R.id.recyclerJourneyStage, "field 'm_journeyStageRecyclerView'", RecyclerView.class);
    target.m_cancelBookingButton = c_2.a(view = c_2.b(source, R.id.cancel_booking_button, "field 'm_cancelBookingButton' and method 'onClickCancelButton'"), R.id.cancel_booking_button, "field 'm_cancelBookingButton'", BridjButton.class);
    cancelBookingButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClickCancelButton();
      }
    });
    target.m_doneButton = c_2.a(view = c_2.b(source, R.id.done_button, "field 'm_doneButton' and method 'onClickDoneButton'"), R.id.done_button, "field 'm_doneButton'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClickDoneButton();
      }
    });
    target.m_showWifi = c_2.a(view = c_2.b(source, R.id.show_wifi_button, "field 'm_showWifi' and method 'onClickWifiButton'"), R.id.show_wifi_button, "field 'm_showWifi'", ImageButton.class);
    wifiButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClickWifiButton();
      }
    });
    target.m_tripAlertLabel = c_2.a(c_2.b(source, R.id.trip_alert_label, "field 'm_tripAlertLabel'"), R.id.trip_alert_label, "field 'm_tripAlertLabel'", TextView.class);
    target.m_routeOverlayView = c_2.a(c_2.b(source, R.id.mapOverlayView, "field 'm_routeOverlayView'"), R.id.mapOverlayView, "field 'm_routeOverlayView'", RouteOverlayView.class);
    // Colors and dimensions are resolved through the root view's context and its Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.m_dropoffCircleColor = ContextCompat.getColor(context, R.color.tertiary_black_semi_transparent);
    target.m_polylineColor = ContextCompat.getColor(context, R.color.primary_theme);
    // getDimension keeps fractional pixels as a float, while the three getDimensionPixelSize calls
    // round to whole pixels. A 2.5 px value stays 2.5 as the gap length but would become 3 as a
    // width.
    target.m_dottedPolylineGapLength = res.getDimension(R.dimen.dynamic_journey_map_dotted_line_gap_length);
    target.m_dottedPolylineWidth = res.getDimensionPixelSize(R.dimen.dynamic_journey_map_dotted_line_width);
    target.m_extraMapPadding = res.getDimensionPixelSize(R.dimen.dynamic_journey_map_extra_padding);
  }

  @Override
  public void unbind() {
    DynamicJourneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the color and dimension fields are primitives and keep
    // their values.
    target.m_recenterButton = null;
    target.m_stopOverlayLayout = null;
    target.m_slideUpMenu = null;
    target.m_journeyStageRecyclerView = null;
    target.m_cancelBookingButton = null;
    target.m_doneButton = null;
    target.m_showWifi = null;
    target.m_tripAlertLabel = null;
    target.m_routeOverlayView = null;

    // Listeners are removed through the stored views because the fragment fields pointing at them
    // were nulled above.
    recenterButtonView.setOnClickListener(null);
    recenterButtonView = null;
    cancelBookingButtonView.setOnClickListener(null);
    cancelBookingButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    wifiButtonView.setOnClickListener(null);
    wifiButtonView = null;
  }
}
