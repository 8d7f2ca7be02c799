package com.zalsalia.rider.autocomplete;


/**
 * Maps an error during the search to an empty result list.
 */
public class SearchErrorHandler implements rx.functions.Func1 {

  public final SearchQueryFunc presenter;

  public SearchErrorHandler(SearchQueryFunc searchQueryFunc) {
    this.presenter = searchQueryFunc;
  }


  /**
   * Any error yields the shared immutable empty list, so callers must never add to it.
   */
  @Override
  public Object call(Object o) {
    Throwable error = (Throwable) o;
    error.getMessage();

    return AutocompletePresenter.EMPTY_RESULTS;
  }
}
