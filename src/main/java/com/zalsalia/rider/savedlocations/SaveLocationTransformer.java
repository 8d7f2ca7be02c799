/*
 * Moves a stream of saved locations onto the RxJava io scheduler and hands each item to a
 * CacheLocationAction, which merges it into the cache held here.
 */
package com.zalsalia.rider.savedlocations;

import rx.Observable;

public class SaveLocationTransformer
        implements Observable.Transformer {

  public SaveLocationTransformer(SavedLocationCache cache) {
    this.cache = cache;
  }

  @Override
  public Object call(Object tObservable) {
    return ((Observable) tObservable)
            .observeOn(rx.schedulers.Schedulers.io())
            .doOnNext(new CacheLocationAction(this));
  }

  public final SavedLocationCache cache;
}
