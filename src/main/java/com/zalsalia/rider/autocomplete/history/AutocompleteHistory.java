/*
 * Operations on the autocomplete search history. Loading and adding return Completable, while
 * clear and get run at once.
 */
package com.zalsalia.rider.autocomplete.history;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;

import java.util.List;

import rx.Completable;

public interface AutocompleteHistory {
    Completable load();

    Completable add(AutocompletePlaceBase item);

    void clear();

    List<AutocompletePlaceBase> get();
}
