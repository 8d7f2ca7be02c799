/*
 * Keeps the autocomplete history as a JSON list under the key "items" in preferences and holds a
 * copy in memory. Call load first; until it completes, get returns an empty list. add moves a
 * place to the front, writes the list and keeps at most ten items in memory. clear removes the
 * stored key and empties memory at once.
 */
package com.zalsalia.rider.autocomplete.history;

import android.content.SharedPreferences;
import android.util.Log;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;
import com.google.gson.TypeAdapter;

import rx.functions.Action0;
import rx.Completable;
import rx.Observable;
import app.scheduler.SchedulerHolder;
import app.rider.support.ErrorLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class SharedPrefsAutocompleteHistory implements AutocompleteHistory {
    public final SharedPreferences preferences;
    public final TypeAdapter<List<AutocompletePlaceBase>> gson;
    /**
     * Starts empty, so get() returns no history until load or add has set it.
     */
    public List<AutocompletePlaceBase> items = Collections.emptyList();

    public SharedPrefsAutocompleteHistory(SharedPreferences preferences, TypeAdapter<List<AutocompletePlaceBase>> gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public Completable load() {
        return Completable
            .fromAction(new Action0() {
                @Override
                public void call() {
                    // A missing key reads as "[]", which gives an empty list.
                    String json = preferences.getString("items", "[]");
                    try {
                        items = gson.fromJson(json);
                    } catch (IOException e) {
                        // If parsing fails, items keeps its previous value.
                        Log.e("AutocompleteHistory", "Error loading autocomplete history.", e);
                    }
                }
            }).subscribeOn(SchedulerHolder.getIoScheduler());
    }

    @Override
    public Completable add(AutocompletePlaceBase histroyItem) {
        // On failure the current items are kept
        return Observable
            .fromCallable(new AddHistoryItemCallable(this,histroyItem))
            .subscribeOn(SchedulerHolder.getIoScheduler())
            .onErrorReturn(new HistoryFallbackFunc(this))
            .doOnNext(new HistoryLoadedAction(this))
            .toCompletable();
    }

    @Override
    public void clear() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteHistory", "clear()");
        // Runs on the calling thread. apply writes to disk in the background.
        preferences.edit().remove("items").apply();
        items = Collections.emptyList();
    }

    @Override
    public List<AutocompletePlaceBase> get() {
        return items;
    }
}
