/*
 * Represents a push notification of message type "trip_alert" as a Notification subtype that can
 * be parcelled, compared, turned into an event and tagged for analytics. It can be built three
 * ways: empty, from a Parcel or from a Bundle. Only the empty constructor stamps the message type
 * itself; the other two take all state from their source through Notification. Parcelling,
 * equality and field access are all delegated to the superclass, so this type adds no fields of
 * its own.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import events.TripAlertEvent;
import events.NotificationEvent;

import alerts.EventNotification;
import push.AnalyticsNotification;

@Keep
public class TripAlertNotification extends Notification implements EventNotification<NotificationEvent>,
    AnalyticsNotification {
  private final static String LOG_TAG = "TripAlertNotification";

  public final static String MESSAGE_TYPE = "trip_alert";

  /**
   * Android uses this creator to rebuild instances. createFromParcel goes through the Parcel
   * constructor, which reads back what Notification.writeToParcel wrote, so the two must stay in
   * step.
   */
  public static final Parcelable.Creator<TripAlertNotification> CREATOR =
      new Parcelable.Creator<TripAlertNotification>() {
        @Override
        public TripAlertNotification createFromParcel(Parcel source) {
          return new TripAlertNotification(source);
        }

        @Override
        public TripAlertNotification[] newArray(int size) {
          return new TripAlertNotification[size];
        }
      };

  public TripAlertNotification(Parcel in) {
    super(in);
  }

  /**
   * MESSAGE_TYPE is set only here; an instance restored from a Parcel or Bundle gets whatever
   * message type its source carried.
   */
  public TripAlertNotification() {
    super();

    setMessageType(MESSAGE_TYPE);
  }

  public TripAlertNotification(Bundle bundle) {
    super(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      // self check
      return true;
    }
    // The subclass check means another Notification type with equal fields is never equal to this
    // one. Field-by-field comparison is left to Notification.equals.
    if ((null == other) || !(other instanceof TripAlertNotification)) {
      // null check and type check
      return false;
    }

    return super.equals((TripAlertNotification) other);
  }

  @Override
  public NotificationEvent notificationEvent() {
    // Each call builds a new TripAlertEvent wrapping this notification.
    return new TripAlertEvent(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    // Output looks like "TripAlertNotification { messageType=[trip_alert], travelerId=[...],
    // title=[...], description=[...] }".
    return String.format(
        "%s { messageType=[%s], travelerId=[%s], title=[%s], description=[%s] }",
        LOG_TAG,
        getMessageType(),
        getTravelerId(),
        getTitle(),
        getDescription()
    );
  }

  @Override
  public void writeToParcel(Parcel dest,
      int flags) {
    // Nothing extra is written because this class has no fields of its own; anything added here
    // must also be read in the Parcel constructor.
    super.writeToParcel(dest, flags);
  }

  @Override
  public String getAnalyticIdentifier() {
    return "push-clicked:trip-alert";
  }
}
