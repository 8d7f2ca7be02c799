package com.zalsalia.rider.autocomplete;

import rx.functions.Func1;
import rx.Observable;

/**
 * Applies the empty flag from the first query before any query reaches downstream operators.
 */
public class SearchResultsTransformer implements Observable.Transformer<String, String> {
    public final AutocompletePresenter presenter;

    public SearchResultsTransformer(AutocompletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<String> call(Observable<String> query) {
        // The first query only updates the empty flag; the queries themselves pass through afterwards
        Observable<String> isEmpty = query
                .take(1)
                .cache()
                .doOnNext(new EmptyQueryAction(this));

        // The side stream emits nothing itself; query is subscribed to again only after it
        // completes.
        return isEmpty.ignoreElements().concatWith(query);
    }
}
