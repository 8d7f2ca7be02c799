/*
 * Models a booked journey and derives display values from its stages. The stage at index 1 is
 * treated as the current one. Its departure time, time zone, alerts and trip id feed
 * getStageDateTime, getTimeZoneId, getFirstTripAlert and getStageName. The pickup address comes
 * from the destination of the stage at index 0.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.play.core.assetpacks.f0_2;

import com.google.gson.annotations.SerializedName;

import app.rider.support.DateRangeUtils;

import app.time.ZonedTime;

import java.util.List;

public abstract class Journey implements Parcelable {

  @SerializedName("booking_id") public abstract String getBookingId();

  @SerializedName("payment_method") public abstract PaymentMethod getPaymentMethod();

  @SerializedName("expired") public abstract boolean isExpired();

  @SerializedName("state") public abstract String getState();

  @SerializedName("message") public abstract String getMessage();

  @SerializedName("origin") public abstract JourneyAddress getOrigin();

  @SerializedName("destination") public abstract JourneyAddress getDestination();

  @SerializedName("price") public abstract Price getPrice();

  @SerializedName("stages") public abstract List<JourneyStage> getStages();

  @SerializedName("links") public abstract Links getLinks();

  /**
   * Returns null when TextUtils.isEmpty(date) holds, skipping the parse. Otherwise it parses date in the
   * given zone.
   */
  public static ZonedTime buildDateTime(String date, String timeZone) {
    return (TextUtils.isEmpty(date)) ? null
        : DateRangeUtils.parseDateTime(date, timeZone);
  }

  /**
   * Parses the current stage's departure time in that stage's zone, or in the device zone when the
   * stage has none. An empty departure time gives null.
   */
  public ZonedTime getStageDateTime() {
    final JourneyStage currentStage = getCurrentStage();
    final String timeZone = getTimeZoneId();
    return buildDateTime(currentStage.getDepartureTime(), timeZone);
  }

  /**
   * Needs at least two stages; with fewer, List.get throws IndexOutOfBoundsException.
   */
  public JourneyStage getCurrentStage() {
    return getStages().get(1);
  }

  public String getLinkUrl() {
    return getLinks().getSelf();
  }

  public TripAlert getFirstTripAlert() {
    List<TripAlert> alerts = getCurrentStage().getAlerts();
    // A null or empty alert list gives null; otherwise the first alert is returned.
    return ((alerts == null) || alerts.isEmpty()) ? null : alerts.get(0);
  }

  /**
   * The pickup point is taken as the destination of the first stage.
   */
  public JourneyAddress getPickupAddress() {
    return getStages().get(0).getDestination();

  }


  public String getTimeZoneId() {
    final JourneyStage currentStage = getCurrentStage();
    // A missing stage or time zone object leaves timeZone null, so the name below is also null.
    final JourneyTimeZone timeZone = ((currentStage == null) ? null
        : getCurrentStage().getTimeZone());
    String timeZoneName = (timeZone == null) ? null : timeZone.getName();
    // Uses the device's default zone ID when the stage has no usable name. For example, a stage
    // whose time zone name is empty yields TimeZone.getDefault().getID().
    return !TextUtils.isEmpty(timeZoneName) ?
      timeZoneName
      : java.util.TimeZone.getDefault().getID();
  }

  public String getStageName() {
    return getCurrentStage().getTripId();

  }
}
