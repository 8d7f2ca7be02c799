/*
 * Error fallback for adding history: it returns the items held now, so a failed add leaves the
 * history as it was.
 */
package com.zalsalia.rider.autocomplete.history;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;

import rx.functions.Func1;

import java.util.List;

public class HistoryFallbackFunc implements Func1<Throwable, List<AutocompletePlaceBase>> {

    public final SharedPrefsAutocompleteHistory history;

    public HistoryFallbackFunc(SharedPrefsAutocompleteHistory history) {
        this.history = history;
    }

    @Override
    public List<AutocompletePlaceBase> call(Throwable throwable) {
        return history.items;
    }
}
