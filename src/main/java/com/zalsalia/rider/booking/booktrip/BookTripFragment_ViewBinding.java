/*
 * Connects BookTripFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's field and attaches debounced click listeners to three views,
 * which call the fragment's click methods. unbind clears the same fields and listeners, and it
 * works only once per binding.
 */
package com.zalsalia.rider.booking.booktrip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.torrens.R;

public class BookTripFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind throws because of this.
   */
  public BookTripFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  public View viewReserveSeat;

  public View viewExpandArea;

  public View viewBackButton;

  public BookTripFragment_ViewBinding(final BookTripFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, and castView fails when the view has another type.
    target.m_priceTextView = Utils.castView(Utils.findRequiredView(source, R.id.trip_price, "field 'm_priceTextView'"), R.id.trip_price, "field 'm_priceTextView'", TextView.class);
    target.m_discountedPriceTextView = Utils.castView(Utils.findRequiredView(source, R.id.discounted_trip_price, "field 'm_discountedPriceTextView'"), R.id.discounted_trip_price, "field 'm_discountedPriceTextView'", TextView.class);
    target.m_priceLayout = Utils.castView(Utils.findRequiredView(source, R.id.trip_price_container, "field 'm_priceLayout'"), R.id.trip_price_container, "field 'm_priceLayout'", LinearLayout.class);
    // The same view fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.reserve_seat_button, "field 'm_bookTripButton' and method 'onClickReserveSeatButton'");
    target.m_bookTripButton = Utils.castView(view, R.id.reserve_seat_button, "field 'm_bookTripButton'", BridjButton.class);
    viewReserveSeat = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onClickReserveSeatButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReserveSeatButton();
      }
    });
    target.m_recyclerViewPayment = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewPayment, "field 'm_recyclerViewPayment'"), R.id.recyclerViewPayment, "field 'm_recyclerViewPayment'", RecyclerView.class);
    target.m_recyclerViewWindow = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewWindow, "field 'm_recyclerViewWindow'"), R.id.recyclerViewWindow, "field 'm_recyclerViewWindow'", RecyclerView.class);
    target.m_paxNumber = Utils.castView(Utils.findRequiredView(source, R.id.pax_number, "field 'm_paxNumber'"), R.id.pax_number, "field 'm_paxNumber'", TextView.class);
    target.m_timeWindowDeparture = Utils.castView(Utils.findRequiredView(source, R.id.time_window, "field 'm_timeWindowDeparture'"), R.id.time_window, "field 'm_timeWindowDeparture'", TextView.class);
    target.m_timeWindowArrival = Utils.castView(Utils.findRequiredView(source, R.id.time_window_arrival, "field 'm_timeWindowArrival'"), R.id.time_window_arrival, "field 'm_timeWindowArrival'", TextView.class);
    target.m_dateInfo = Utils.castView(Utils.findRequiredView(source, R.id.title_dateInfo, "field 'm_dateInfo'"), R.id.title_dateInfo, "field 'm_dateInfo'", TextView.class);
    target.m_timeLineOriginMarker = Utils.castView(Utils.findRequiredView(source, R.id.journey_marker_origin, "field 'm_timeLineOriginMarker'"), R.id.journey_marker_origin, "field 'm_timeLineOriginMarker'", ImageView.class);
    target.m_timeLineOrigin = Utils.castView(Utils.findRequiredView(source, R.id.journey_timeline_from_origin, "field 'm_timeLineOrigin'"), R.id.journey_timeline_from_origin, "field 'm_timeLineOrigin'", ImageView.class);
    target.m_timeLineDestination = Utils.castView(Utils.findRequiredView(source, R.id.journey_timeline_to_destination, "field 'm_timeLineDestination'"), R.id.journey_timeline_to_destination, "field 'm_timeLineDestination'", ImageView.class);
    target.m_txtOriginToPickup = Utils.castView(Utils.findRequiredView(source, R.id.left_info, "field 'm_txtOriginToPickup'"), R.id.left_info, "field 'm_txtOriginToPickup'", TextView.class);
    target.m_txtDropOffToDestination = Utils.castView(Utils.findRequiredView(source, R.id.right_info, "field 'm_txtDropOffToDestination'"), R.id.right_info, "field 'm_txtDropOffToDestination'", TextView.class);
    target.m_txtPickupToDropOff = Utils.castView(Utils.findRequiredView(source, R.id.center_info, "field 'm_txtPickupToDropOff'"), R.id.center_info, "field 'm_txtPickupToDropOff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expand_area, "field 'm_txtExpand' and method 'onClickExpandWindows'");
    target.m_txtExpand = Utils.castView(view, R.id.expand_area, "field 'm_txtExpand'", TextView.class);
    viewExpandArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExpandWindows();
      }
    });
    // The back button gets no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.back_button_slideup, "method 'onBackButtonPressed'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    BookTripFragment target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields of a fragment bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_priceTextView = null;
    target.m_discountedPriceTextView = null;
    target.m_priceLayout = null;
    target.m_bookTripButton = null;
    target.m_recyclerViewPayment = null;
    target.m_recyclerViewWindow = null;
    target.m_paxNumber = null;
    target.m_timeWindowDeparture = null;
    target.m_timeWindowArrival = null;
    target.m_dateInfo = null;
    target.m_timeLineOriginMarker = null;
    target.m_timeLineOrigin = null;
    target.m_timeLineDestination = null;
    target.m_txtOriginToPickup = null;
    target.m_txtDropOffToDestination = null;
    target.m_txtPickupToDropOff = null;
    target.m_txtExpand = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    viewReserveSeat.setOnClickListener(null);
    viewReserveSeat = null;
    viewExpandArea.setOnClickListener(null);
    viewExpandArea = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
