/*
 * Dagger factory that returns the Gson TypeAdapter for List<SavedLocation>. It looks the adapter
 * up from RestClient's Gson using the SavedLocationModule$1 type token. The holder keeps a single
 * shared factory.
 */
package com.zalsalia.rider.savedlocations;

import dagger.internal.Factory;

import com.zalsalia.rider.network.RestClient;

public final class SavedLocationListTypeFactory implements Factory {
  @Override
  public Object get() {
    return RestClient.INSTANCE.getGson().getAdapter(new SavedLocationModule$1());
  }

  public static final class SavedLocationListTypeFactoryHolder {
    public static final SavedLocationListTypeFactory instance = new SavedLocationListTypeFactory();
  }
}
