package app.model.constants;

import app.main.AppServiceLocator;
import com.google.gson.Gson;
import android.content.Context;

import com.zalsalia.rider.network.RestClient;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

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
        ((SettingsProvider) AppServiceLocator.instance.getSettings())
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

  /** Loads the settings kept on disk, off the main thread. */
  public void init(Context context) {
    if (writerA != null) {
      writerA.unsubscribe();
    }
    writerA = Observable.fromCallable(new SettingsLoader(this, context))
        .subscribeOn(Schedulers.io())
        .subscribe(new SettingsUpdateHandler(this));
  }

  /** Fetches the rider's feature settings from the server and keeps them, in memory and on disk. */
  public void fetch(Context context) {
    if (writerB != null) {
      writerB.unsubscribe();
    }
    writerB = RestClient.INSTANCE.getFeatureSettings()
        .subscribeOn(Schedulers.io())
        .subscribe(new SettingsPersister(this, context));
  }

  /** Stops loading and fetching, and forgets the settings kept. */
  public void clear(Context context) {
    if (writerA != null) {
      writerA.unsubscribe();
    }
    if (writerB != null) {
      writerB.unsubscribe();
    }
    synchronized (this) {
      settings = null;
    }
    new File(context.getFilesDir(), "config.json").delete();
  }
}
