/*
 * Stores the list produced by an add as the history's current items.
 */
package com.zalsalia.rider.autocomplete.history;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;

import rx.functions.Action1;

import java.util.List;

public class HistoryLoadedAction implements Action1<List<AutocompletePlaceBase>> {

    public final SharedPrefsAutocompleteHistory history;

    public HistoryLoadedAction(SharedPrefsAutocompleteHistory history) {
        this.history = history;
    }

    @Override
    public void call(List<AutocompletePlaceBase> loadedItems) {
        // Replaces the reference rather than copying, so the history then holds the list it was
        // given.
        history.items = loadedItems;
    }
}
