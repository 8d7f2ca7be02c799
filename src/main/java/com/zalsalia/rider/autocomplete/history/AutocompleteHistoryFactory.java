/*
 * Builds a SharedPrefsAutocompleteHistory from injected preferences and a JSON list adapter. Each
 * get() call creates a new instance.
 */
package com.zalsalia.rider.autocomplete.history;

import android.content.SharedPreferences;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;
import com.google.gson.TypeAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class AutocompleteHistoryFactory implements Factory<SharedPrefsAutocompleteHistory> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TypeAdapter<List<AutocompletePlaceBase>>> gsonProvider;

  public AutocompleteHistoryFactory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<TypeAdapter<List<AutocompletePlaceBase>>> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPrefsAutocompleteHistory get() {
    // Both providers are queried on every call, so any caching is left to the wrapping provider.
    return new SharedPrefsAutocompleteHistory(preferencesProvider.get(), gsonProvider.get());
  }
}
