/*
 * Supplies the Gson adapter for reading and writing the history list. InstanceHolder shares one
 * factory instance.
 */
package com.zalsalia.rider.autocomplete.history;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;
import com.zalsalia.rider.network.RestClient;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import dagger.internal.Factory;

import java.util.List;

public final class GsonFactory implements Factory<TypeAdapter<List<AutocompletePlaceBase>>> {
  @Override
  public TypeAdapter<List<AutocompletePlaceBase>> get() {
    // Adapter for the stored history list, taken from the shared Gson instance
    return RestClient.INSTANCE.getGson().getAdapter(new TypeToken<List<AutocompletePlaceBase>>() {});
  }

  public static final class InstanceHolder {
    public static final GsonFactory INSTANCE = new GsonFactory();
  }
}
