/*
 * Handles a fetched settings result. S replaces the manager's in-memory settings under the
 * manager's lock, the same lock that getSettings and clear use, then writes them as JSON to
 * config.json in the files directory, which SettingsLoader reads back during init. The in-memory
 * update comes first, so it stands even if the write fails; I/O and Gson write errors are reported
 * and not rethrown.
 */
package app.model.constants;

import android.content.Context;
import android.support.v4.media.e_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import app.rider.support.ErrorLogger;

/** Stores the loaded settings in memory and writes them to "config.json". */
public class SettingsPersister extends e_2 {
  public final SettingsManager manager;
  public final Context context;

  /**
   * @param manager the instance whose in-memory settings are replaced
   * @param context used to locate the files directory
   */
  public SettingsPersister(SettingsManager manager, Context context) {
    super();
    this.manager = manager;
    this.context = context;
  }

  @Override
  public void S(Object result) {
    Settings settings = (Settings) result;
    ErrorLogger.INSTANCE.leaveBreadcrumb("e", "Settings Loaded");
    ErrorLogger.INSTANCE.leaveBreadcrumb("e", "Updating in-memory settings");
    synchronized (manager) {
      manager.settings = settings;
    }
    ErrorLogger.INSTANCE.leaveBreadcrumb("e", "Saving settings to disk");
    try {
      Gson gson = manager.gson;
      // FileWriter replaces any earlier file, and try-with-resources closes it even when
      // serialisation throws.
      try (Writer writer = new FileWriter(new File(context.getFilesDir(), "config.json"))) {
        if (settings != null) {
          gson.toJson(settings, Settings.class, writer);
        } else {
          // A null result is written as the JSON literal null.
          gson.toJson(JsonNull.INSTANCE, writer);
        }
      }
    } catch (IOException | JsonIOException exception) {
      ErrorLogger.INSTANCE.reportError(
          "e",
          new StringBuilder("Error! Unable to persist feature settings. Exception Encountered: ")
              .append(exception.getMessage())
              .toString(),
          exception);
    }
  }
}
