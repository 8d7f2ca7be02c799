/*
 * Dagger factory that returns a new RestSavedLocationRemoteSource on every get(). The holder keeps
 * a single shared factory instance.
 */
package com.zalsalia.rider.savedlocations;

import dagger.internal.Factory;

public final class RemoteSourceFactory implements Factory {
  @Override
  public Object get() {
    return new RestSavedLocationRemoteSource();
  }

  public static final class RemoteSourceFactoryHolder {
    public static final RemoteSourceFactory instance = new RemoteSourceFactory();
  }
}
