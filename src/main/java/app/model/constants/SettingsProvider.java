package app.model.constants;

import dagger.internal.DoubleCheck;
import app.rider.support.AlgorithmRegistrar;
import javax.inject.Provider;

/* Holds the provider of the {@link SettingsManager}. */
public final class SettingsProvider implements SettingsComponent {
  /**
   * Read by SettingsManager.getSettings on every lookup.
   */
  public Provider<SettingsManager> provider;

  public SettingsProvider(AlgorithmRegistrar registrar) {
    Provider factory;

    factory = SettingsManagerFactory.InstanceHolder.INSTANCE;
    // Wrap the factory unless it is already a DoubleCheck.
    this.provider = !(factory instanceof DoubleCheck) ? DoubleCheck.provider(factory) : factory;
  }
}
