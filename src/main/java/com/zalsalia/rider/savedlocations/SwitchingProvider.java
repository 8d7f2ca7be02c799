/*
 * Dagger factory that builds one of three objects, chosen by a caseIndex fixed at construction,
 * from two input providers. Case 0 makes a SavedLocationCache, case 1 a ContextComponent, and any
 * other index a ContextResource. Each case casts the provider outputs to the types it needs.
 */
package com.zalsalia.rider.savedlocations;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.gson.TypeAdapter;

public final class SwitchingProvider implements Factory {
  public SwitchingProvider(
      Provider firstProvider, Provider secondProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    switch (caseIndex) {
      case 0:
          // Both providers are invoked on each get() in this case. The cache itself starts with a
          // null list.
          Context context = (Context) firstProvider.get();
          TypeAdapter listAdapter = (TypeAdapter) secondProvider.get();
        return new SavedLocationCache();
      case 1:
        return new components.ContextComponent(
            (Context) firstProvider.get(), (components.ComponentConfig) secondProvider.get());
      // Every index other than 0 or 1 lands here, so the second provider must yield an Integer or
      // the cast throws ClassCastException.
      default:
        return new resources.ContextResource((Context) firstProvider.get(), (Integer) secondProvider.get());
    }
  }

  public final int caseIndex;

  public final Provider firstProvider;

  public final Provider secondProvider;
}
