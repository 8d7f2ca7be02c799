/*
 * RxJava operator that wraps a downstream subscriber in a SaveLocationSubscriber tied to one
 * SavedLocation. That subscriber calls back into trackSuccess or trackFailure. Both build
 * analytics events that carry the location's category as context and its address as the location
 * name.
 */
package com.zalsalia.rider.savedlocations;

import app.rider.support.Analytics;

import com.zalsalia.rider.models.SavedLocation;

import rx.Observable;
import rx.Subscriber;

/**
 * Each call builds a new SaveLocationSubscriber, so every subscription gets its own wrapper around
 * the same location.
 */
public class SaveLocationOperator
        implements Observable.Operator {

  public final SavedLocation location;

  public SaveLocationOperator(SavedLocation location) {
    this.location = location;
  }

  @Override
  public Object call(Object o) {
    Subscriber subscriber = (Subscriber) o;
    // The same subscriber is passed twice. It is the child whose subscription list is shared, and
    // also the downstream that receives the forwarded events.
    return new SaveLocationSubscriber(this, subscriber, subscriber);
  }

  void trackSuccess() {
    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.name = "mobile:ux:saved-location-manager:save-success";
    event.addProperty("context", location.getCategory());
    event.addProperty("attr_location_name", location.getAddress());
    Analytics analytics = Analytics.INSTANCE;
    Analytics sameAnalytics = Analytics.INSTANCE;
  }

  /**
   * Differs from trackSuccess only in the event name and an extra error property taken from the
   * throwable's message.
   */
  void trackFailure(Throwable e) {
    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.name = "mobile:ux:saved-location-manager:save-failed";
    event.addProperty("context", location.getCategory());
    event.addProperty("attr_location_name", location.getAddress());
    event.addProperty("error", e.getMessage());
    Analytics analytics = Analytics.INSTANCE;
    Analytics sameAnalytics = Analytics.INSTANCE;
  }
}
