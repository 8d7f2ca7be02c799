package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;

import go.v_2;

public class SaveLocationSubscriber extends v_2 {

  public final SaveLocationOperator operator;
  public final v_2 downstream;

  public SaveLocationSubscriber(SaveLocationOperator operator,
                                v_2 child,
                                v_2 downstream) {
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
