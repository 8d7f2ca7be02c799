/*
 * Records in the presenter's view model whether a query string is empty. SearchResultsTransformer
 * uses it for the first query of a stream.
 */
package com.zalsalia.rider.autocomplete;

import rx.functions.Action1;

public class EmptyQueryAction implements Action1<String> {

    public final SearchResultsTransformer queryFunc;

    public EmptyQueryAction(SearchResultsTransformer searchResultsTransformer) {
        this.queryFunc = searchResultsTransformer;
    }

    @Override
    public void call(String query) {
        // Reaches the presenter through the transformer that owns this action.
        queryFunc.presenter.viewModel.empty = query.isEmpty();
    }
}
