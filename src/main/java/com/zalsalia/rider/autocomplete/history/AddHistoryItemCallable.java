/*
 * Adds a place to the front of the autocomplete history, writes the list as JSON to the
 * preferences and returns at most ten items.
 */
package com.zalsalia.rider.autocomplete.history;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AddHistoryItemCallable implements Callable<List<AutocompletePlaceBase>> {
    public final SharedPrefsAutocompleteHistory history;
    public final AutocompletePlaceBase item;

    public AddHistoryItemCallable(SharedPrefsAutocompleteHistory history, AutocompletePlaceBase item) {
        this.history = history;
        this.item = item;
    }

    @Override
    public List<AutocompletePlaceBase> call() throws Exception {
        SharedPrefsAutocompleteHistory history = this.history;
        AutocompletePlaceBase item = this.item;
        // Copied into a new list so the shared items list is not changed in place.
        List<AutocompletePlaceBase> existing = history.items;
        List<AutocompletePlaceBase> items = new ArrayList<>();

        items.addAll(existing);

        // Move the item to the front
        items.remove(item);
        // remove depends on equals, so an equal entry moves rather than duplicates. For example,
        // [A, B, C] plus B becomes [B, A, C].
        items.add(0, item);

        // The whole list is written, not just the first ten.
        String json = history.gson.toJson(items);

        history.preferences.edit().putString("items", json).apply();

        int numItems = Math.min(10, items.size());

        // Returns a subList view of the new list. With 12 entries, 10 are returned and all 12 stay
        // stored.
        return items.subList(0, numItems);
    }
}
