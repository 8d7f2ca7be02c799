package com.zalsalia.rider.savedlocations;

import go.o_2;

public class SaveLocationTransformer
        implements o_2.c_2 {

  public SaveLocationTransformer(SavedLocationCache cache) {
    this.cache = cache;
  }

  @Override
  public Object call(Object tObservable) {
    return ((o_2) tObservable)
            .y(wo.a_2.c())
            .l(new CacheLocationAction(this));
  }

  public final SavedLocationCache cache;
}
