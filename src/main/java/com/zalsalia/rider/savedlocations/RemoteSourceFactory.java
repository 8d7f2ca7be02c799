package com.zalsalia.rider.savedlocations;

import ai.d_2;

public final class RemoteSourceFactory implements d_2 {
  @Override
  public Object get() {
    return new RestSavedLocationRemoteSource();
  }

  public static final class RemoteSourceFactoryHolder {
    public static final RemoteSourceFactory instance = new RemoteSourceFactory();
  }
}
