/*
 * Forwards a save stream's events to a downstream subscriber and asks the owning
 * SaveLocationOperator to track successes and failures on the way. Every event is dropped silently
 * once downstream has unsubscribed.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

import rx.Subscriber;

public class SaveLocationSubscriber extends Subscriber {

  public final SaveLocationOperator operator;
  public final Subscriber downstream;

  public SaveLocationSubscriber(SaveLocationOperator operator,
                                Subscriber child,
                                Subscriber downstream) {
    // The true flag makes this subscriber share the child's subscription list, so unsubscribing
    // either one unsubscribes both.
    super(child, true);

    this.operator = operator;
    this.downstream = downstream;
  }

  /**
   * Records success before forwarding. Nothing is tracked or forwarded once downstream is unsubscribed.
   */
  @Override
  public void onNext(Object o) {
    SavedLocation savedLocation = (SavedLocation) o;
    if (!downstream.isUnsubscribed()) {
      operator.trackSuccess();
      downstream.onNext(savedLocation);
    }
  }

  @Override
  public void onError(Throwable e) {
    // Only errors that reach a live downstream are tracked. An error after unsubscription is
    // neither tracked nor passed on.
    if (!downstream.isUnsubscribed()) {
      operator.trackFailure(e);
      downstream.onError(e);
    }
  }

  @Override
  public void onCompleted() {
    // Completion is not tracked; only the downstream is told.
    if (!downstream.isUnsubscribed()) {
      downstream.onCompleted();
    }
  }
}
