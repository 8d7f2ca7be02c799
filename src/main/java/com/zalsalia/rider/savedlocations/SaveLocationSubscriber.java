package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

import rx.Subscriber;

public class SaveLocationSubscriber extends Subscriber {

  public final SaveLocationOperator operator;
  public final Subscriber downstream;

  public SaveLocationSubscriber(SaveLocationOperator operator,
                                Subscriber child,
                                Subscriber downstream) {
    super(child, true);

    this.operator = operator;
    this.downstream = downstream;
  }

  /**
   * Records success before forwarding. Nothing is tracked or forwarded once downstream.c.d is set.
   */
  @Override
  public void S(Object o) {
    SavedLocation savedLocation = (SavedLocation) o;
    if (!downstream.c.d) {
      operator.trackSuccess();
      downstream.S(savedLocation);
    }
  }

  @Override
  public void c(Throwable e) {
    if (!downstream.c.d) {
      operator.trackFailure(e);
      downstream.c(e);
    }
  }

  @Override
  public void d() {
    if (!downstream.c.d) {
      downstream.d();
    }
  }
}
