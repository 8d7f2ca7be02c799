package com.zalsalia.rider.autocomplete;

import java.util.Objects;

import rx.Completable;
import rx.Observable;

/**
 * Adds the selected place to the autocomplete history.
 */
public class SaveSearchFunction implements Observable.Transformer {

  public final String description;
  public final String placeId;
  public final AutocompletePresenter presenter;

  public SaveSearchFunction(AutocompletePresenter presenter,
                            String description,
                            String placeId) {
    this.presenter = presenter;
    this.description = description;
    this.placeId = placeId;
  }

  /**
   * Adds the selected place to history, then subscribes to the incoming stream once
   * that is stored.
   */
  @Override
  public Object call(Object o) {
    Observable history = (Observable) o;
    // Both values must be non-null, or the constructor throws NullPointerException.
    AutocompletePlace place = new AutoValue_AutocompletePlace(description, placeId);

    Completable tracker =
        presenter.historyRepository.add(place);
    Objects.requireNonNull(tracker);
    Objects.requireNonNull(history);

    Observable historyTracker = tracker.toObservable();
    return history.delaySubscription(historyTracker);
  }

}
