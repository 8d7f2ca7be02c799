/*
 * Wires the history dependencies by hand, from an application context through preferences to one
 * history instance. Context and history providers are wrapped in DoubleCheck, so each is created
 * once and reused.
 */
package com.zalsalia.rider.autocomplete.history;

import android.content.Context;
import android.content.SharedPreferences;


import factory.ContextFactory;
import app.context.AppContextHolder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class HistoryComponentImpl implements HistoryComponent {
  public Provider<Context> contextProvider;

  public Provider<SharedPreferences> preferencesProvider;

  public Provider<SharedPrefsAutocompleteHistory> historyProvider;

  public HistoryComponentImpl(AppContextHolder contextModule, Object fragmentHost) {
    Provider<Context> contextProvider = ContextFactory.create(contextModule);
    // Wraps only if not already wrapped, which avoids double caching.
    if (!(contextProvider instanceof DoubleCheck)) {
      contextProvider = DoubleCheck.provider(contextProvider);
    }
    this.contextProvider = contextProvider;
    // Not wrapped, so each call asks the context for the preferences file again. The cached
    // history calls it only once.
    SharedPreferencesFactory preferencesFactory = new SharedPreferencesFactory(contextProvider);
    preferencesProvider = preferencesFactory;
    Provider<SharedPrefsAutocompleteHistory> historyFactory =
        new AutocompleteHistoryFactory(preferencesFactory, GsonFactory.InstanceHolder.INSTANCE);
    // Caching here makes getHistory return the same instance every time, so loaded items are
    // shared.
    historyProvider = !(historyFactory instanceof DoubleCheck) ? DoubleCheck.provider(historyFactory) : historyFactory;
  }

  public AutocompleteHistory getHistory() {
    return historyProvider.get();
  }
}
