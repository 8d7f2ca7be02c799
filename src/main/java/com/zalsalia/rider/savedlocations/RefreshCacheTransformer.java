package com.zalsalia.rider.savedlocations;

import callbacks.EndpointChangeCallback;

import go.o_2;

public class RefreshCacheTransformer
        implements o_2.c_2 {


  public RefreshCacheTransformer(SavedLocationCache cache) {
    this.cache = cache;
  }

  @Override
  public Object call(
          Object tObservable) {

    return ((o_2) tObservable)
            .y(wo.a_2.c())
            .l(new EndpointChangeCallback(this, 3));
  }

  public final SavedLocationCache cache;
}
