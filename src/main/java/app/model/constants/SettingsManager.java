package app.model.constants;

import app.main.AppServiceLocator;
import com.google.gson.Gson;
import rx.Subscription;

/* Manages the state of the feature settings. */
public class SettingsManager {
  public static final Settings DEFAULT_SETTINGS = new Settings();

  /**
   * Guarded by this instance's monitor; null until settings are loaded.
   */
  public Settings settings;
  public Subscription writerA;
  public Subscription writerB;

  public final Storage storage;
  public final Gson gson;

  /* Returns the current settings, or the defaults when none are loaded. */
  public static Settings getSettings() {
    // Looks up the manager through the provider on every call.
    SettingsManager manager =
        ((SettingsProvider) AppServiceLocator.settingsComponent.get())
            .provider
            .get();
    synchronized (manager) {
      Settings current = manager.settings;
      // A null value falls back to the shared DEFAULT_SETTINGS.
      Settings settings = current == null ? DEFAULT_SETTINGS : current;
      return settings;
    }
  }

  public interface Storage {}

  public SettingsManager(Storage storage, Gson gson) {
    this.storage = storage;
    this.gson = gson;
  }
}
