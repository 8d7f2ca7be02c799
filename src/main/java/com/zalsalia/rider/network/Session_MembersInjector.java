/*
 * Dagger members injector that fills Session's m_configManager field from a SettingsManager
 * provider; injectMembers takes one value from the provider and passes it to the static setter.
 */
package com.zalsalia.rider.network;

import app.model.constants.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Session_MembersInjector implements MembersInjector<Session> {
  private final Provider<SettingsManager> m_configManagerProvider;

  public Session_MembersInjector(Provider<SettingsManager> m_configManagerProvider) {
    this.m_configManagerProvider = m_configManagerProvider;
  }

  public static MembersInjector<Session> create(Provider<SettingsManager> m_configManagerProvider) {
    return new Session_MembersInjector(m_configManagerProvider);
  }

  @Override
  public void injectMembers(Session instance) {
    // get() is called on every injection, so whether sessions share one SettingsManager depends on
    // how the provider is scoped.
    injectM_configManager(instance, m_configManagerProvider.get());
  }

  public static void injectM_configManager(Session instance, SettingsManager m_configManager) {
    // The field is written directly, so it must be visible from this package.
    instance.m_configManager = m_configManager;
  }
}
