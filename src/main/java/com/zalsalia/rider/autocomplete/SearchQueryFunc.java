/*
 * Maps each typed query to an observable of list items for the result list. An empty query shows
 * the stored search history. A query typed while offline or shorter than two characters shows no
 * results. Other queries go to the place suggestion client, whose errors are handled by
 * SearchErrorHandler and then SearchFallbackFunc. The clear button's visibility follows whether
 * the query is empty.
 */
package com.zalsalia.rider.autocomplete;

import android.view.View;

import cache.SearchFallbackFunc;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;

import rx.functions.Func1;
import rx.Observable;
import search.AutocompleteResultsFunc;
import app.permissions.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchQueryFunc implements Func1<String, Observable<?>> {
    public final AutocompletePresenter presenter;
    public final LatLng location;

    public SearchQueryFunc(AutocompletePresenter presenter, LatLng location) {
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public Observable<?> call(String query) {
        // Stored before any branch, so the view model holds even queries that return early.
        presenter.viewModel.query = query;
        if (query.isEmpty()) {
            // No query: show the search history instead of remote results
            ((AutocompleteFragment) presenter.view).m_clearButton.setVisibility(View.INVISIBLE);
            ArrayList<AutocompletePlaceBase> historyPlaces = Lists.newArrayList(presenter.historyRepository.get());
            // Lists.transform gives a lazy view, so items are mapped from the copied history only
            // as they are read.
            List<?> historyItems = Lists.transform(historyPlaces, AutocompletePresenter.PLACE_TO_ITEM_MAPPER);
            return Observable.just(historyItems);
        }

        ((AutocompleteFragment) presenter.view).m_clearButton.setVisibility(View.VISIBLE);

        if (!StringUtils.isNetworkConnected(((AutocompleteFragment) presenter.fragment).getContext())) {
            presenter.dialogHelper.showToastRes(R.string.not_connected);
            return Observable.just(AutocompletePresenter.EMPTY_RESULTS);
        } else if (query.trim().length() < 2) {
            return Observable.just(AutocompletePresenter.EMPTY_RESULTS);
        }
        // onErrorReturn turns a failure into a value first. SearchFallbackFunc sees only errors
        // thrown by SearchErrorHandler itself. If the chain completes with no item,
        // LOADING_RESULTS is emitted.
        return presenter.hereMapClient
                .autoSuggestPlace(query, location)
                .map(new AutocompleteResultsFunc(this))
                .onErrorReturn(new SearchErrorHandler(this))
                .onErrorResumeNext(new SearchFallbackFunc(this))
                .switchIfEmpty(Observable.just(AutocompletePresenter.LOADING_RESULTS));
    }
}
