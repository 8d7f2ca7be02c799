/*
 * Opens the private preferences file that stores the autocomplete history, using the injected
 * context.
 */
package com.zalsalia.rider.autocomplete.history;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
    SharedPreferences sharedPreferences = contextProvider.get().getSharedPreferences("autocomplete_history_v2", 0);
    Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPreferences;
  }
}
