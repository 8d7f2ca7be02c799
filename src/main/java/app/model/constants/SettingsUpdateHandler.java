package app.model.constants;

import android.support.v4.media.e_2;

import app.rider.support.ErrorLogger;

/** Stores the loaded settings in memory. */
public class SettingsUpdateHandler extends e_2 {
  public final SettingsManager manager;

  /**
   * @param manager the instance whose in-memory settings are replaced
   */
  public SettingsUpdateHandler(SettingsManager manager) {
    super();
    this.manager = manager;
  }

  @Override
  public void S(Object result) {
    // A null result is stored as null, and getSettings then returns the defaults.
    Settings settings = (Settings) result;
    ErrorLogger.INSTANCE.leaveBreadcrumb("e", "Settings Loaded");
    // Same monitor that SettingsManager.getSettings locks on.
    synchronized (manager) {
      manager.settings = settings;
    }
  }
}
