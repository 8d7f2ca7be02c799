/*
 * Moves a stream onto the RxJava io scheduler and runs an EndpointChangeCallback on each item. The
 * callback is built with this transformer and the value 3. The cache given at construction is kept
 * in a public final field.
 */
package com.zalsalia.rider.savedlocations;

import callbacks.EndpointChangeCallback;

import rx.Observable;

public class RefreshCacheTransformer
        implements Observable.Transformer {


  public RefreshCacheTransformer(SavedLocationCache cache) {
    this.cache = cache;
  }

  @Override
  public Object call(
          Object tObservable) {

    return ((Observable) tObservable)
            .observeOn(rx.schedulers.Schedulers.io())
            .doOnNext(new EndpointChangeCallback(this, 3));
  }

  public final SavedLocationCache cache;
}
