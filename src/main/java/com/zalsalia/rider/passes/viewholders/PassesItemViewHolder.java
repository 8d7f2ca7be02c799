/*
 * Child row for one journey in the passes list. A tap either sends the user to the map through the
 * router, for cancelled journeys, or starts loading the full journey through RestClient and hands
 * the result to a JourneySubscriber. It reaches the presenter by casting its listener to
 * PassesListFragment. The journey and displayModel fields are set from outside this class.
 */
package com.zalsalia.rider.passes.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.passes.PassesListFragment;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;
import app.rider.support.TripTimeFormatter;

import holders.ChildViewHolder;

import app.passes.PassItem;
import passlist.PassesView;
import app.passes.PassesPresenter;
import app.passes.JourneySubscriber;

public class PassesItemViewHolder extends ChildViewHolder implements View.OnClickListener {

  @BindView(R.id.passes_trip_time) public TextView m_passTripTime;

  @BindView(R.id.txt_address_pickup) public TextView m_pickupAddress;
  @BindView(R.id.txt_address_dropoff) public TextView m_dropoffAddress;
  @BindView(R.id.layout_trip_status) public LinearLayout m_statusLayout;
  @BindView(R.id.txt_trip_status) public TextView m_bookingStatus;


  public Journey journey;
  public final Context context;
  public TripTimeFormatter config;
  /**
   * True from construction; while false, onClick does nothing.
   */
  public boolean clickEnabled;
  public final PassesView listener;
  public PassItem displayModel;

  public PassesItemViewHolder(final Context context, final View itemView, final PassesView listener) {
    super(itemView);
    this.context = context;
    this.listener = listener;
    clickEnabled = true;
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
    // The formatter uses the item view's context, not the context argument.
    config = new TripTimeFormatter(itemView.getContext());
  }

  @Override
  public void onClick(View v) {

      if (clickEnabled && listener != null) {
          Journey journey = this.journey;
          // The listener must be a PassesListFragment; any other PassesView implementation makes
          // this cast throw ClassCastException.
          PassesListFragment listFragment = (PassesListFragment) listener;
          PassesPresenter presenter = listFragment.presenter;
          presenter.logger.log("i", "passClicked()");
          // A missing journey is only logged; append(null) writes "null", so the message reads
          // "Clicked Pass # [null] Not Found!".
          if (journey == null) {
              presenter.logger.logError("i", new StringBuilder("Clicked Pass # [").append(journey).append("] Not Found!").toString());
          } else {
              // The match ignores case, so "Cancelled" and "CANCELLED" both count.
              boolean cancelled = "cancelled".equalsIgnoreCase(journey.getState());
              Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
              event.name = cancelled ? "mobile:ux:passes:view:cancelled-pass-clicked"
                      : "mobile:ux:passes:view:pass-clicked";
              event.addProperty("booking_id", journey.getBookingId());
              event.addProperty("offering-id", journey.getStageName());
              // Same test as above. A cancelled pass leads to the map instead of loading details,
              // and this depends on router being set, which holds only between attach and detach.
              if ("cancelled".equalsIgnoreCase(journey.getState())) {
                  presenter.logger.log("i", "Launching Trips List Screen...");
                  PassesListFragment passesView = (PassesListFragment) presenter.view;
                  ErrorLogger.INSTANCE.leaveBreadcrumb("PassesListFragment", "showFindTripsScreen()");
                  passesView.router.showMap();
              } else {
                  presenter.logger.log("i", new StringBuilder("loadFullJourney(): journey [").append(journey.getLinkUrl()).append("];").toString());
                  // cancel any journey request still in flight
                  f0_2.S(presenter.journeyRequest);
                  // The loading dialog appears before the request is made.
                  presenter.progressDialog.showLoadingRes(R.string.journey_loading_dialog_msg);
                  String journeyId = journey.getLinkUrl();
                  // The link URL serves as the journey id. The request goes through
                  // handleExpiredToken, and the subscription is stored in presenter.journeyRequest
                  // so the next click can pass it to the call above first.
                  presenter.journeyRequest = presenter.handleExpiredToken(RestClient.INSTANCE.getJourney(journeyId))
                          .subscribe(new JourneySubscriber(presenter));
              }
          }
      }

  }
}
