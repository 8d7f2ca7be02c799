package com.zalsalia.rider.autocomplete;

import java.util.Objects;

import functions.Func;
import operators.DelayedSubscribe;
import rx.Completable;
import reactive.CompletionSubscribe;
import rx.Observable;

/**
 * Adds the selected place to the autocomplete history.
 */
public class SaveSearchFunction implements Func {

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
   * Adds the selected place to history, then combines that completion with the incoming stream
   * through DelayedSubscribe.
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

    Observable historyTracker = Observable.create(new CompletionSubscribe(tracker));
    return Observable.create(new DelayedSubscribe<>(history, historyTracker));
  }

}
