/*
 * Subscriber for the search stream set up in AutocompletePresenter.start(): S stores each result
 * list and shows it, while c and d only log.
 */
package com.zalsalia.rider.autocomplete;

import java.util.List;

/** Stores the search results and shows them. */
public class SearchResultsObserver extends android.support.v4.media.e_2 {

  public final AutocompletePresenter presenter;

  public SearchResultsObserver(AutocompletePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void S(Object o) {
    List items = (List) o;
    // Kept in the view model so that, after recreation with a non-blank query, start() shows the
    // same list again.
    this.presenter.viewModel.items = items;
    presenter.showResults(items);
  }

  @Override
  public void c(Throwable ex) {
    this.presenter.logger.reportError("j",
        "subscribeToSearchQueryChanges.onError(): " + ex.getMessage(), ex);
  }

  @Override
  public void d() {
    this.presenter.logger.logError("j", "Autocomplete Subscription Ended Abruptly!");
  }
}
